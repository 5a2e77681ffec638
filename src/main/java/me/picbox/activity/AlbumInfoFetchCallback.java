/*
 * Receives a fetched album object from Parse, copies it into the activity's album and shows the
 * album info unless the activity is finishing.
 */
package me.picbox.activity;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

class AlbumInfoFetchCallback implements GetCallback<ParseObject>
{
	final WpAlbumInfoActivity activity;

	AlbumInfoFetchCallback(WpAlbumInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void done(ParseObject album, ParseException e)
	{
		try
		{
			activity.album.fillBy(album);
			if (!activity.isFinishing())
				activity.showAlbumInfo();
		}
		catch (Exception ignore)
		{
		}
	}
}
