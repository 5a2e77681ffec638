package me.picbox.wallpaper;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The publish-feed service's interface, as an AIDL compiler would write it: publishes a picked
 * image as a feed, shared to the comma-separated targets in shareTo.
 */
public interface FeedPublishBinder extends IInterface {

    void publish(String objectId, String uri, String content, String customData, String shareTo) throws RemoteException;
}
