/*
 * When Picasso reports a successful image load, sets the collapsing toolbar title to the album
 * title unless the activity is finishing; load errors are ignored.
 */
package me.picbox.activity;

class AlbumTitleCallback implements com.squareup.picasso.Callback
{
	final WpAlbumInfoActivity activity;

	AlbumTitleCallback(WpAlbumInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess()
	{
		try
		{
			if (!this.activity.isFinishing())
			{
				this.activity.collapsingToolbar
						.setTitle(this.activity.album.title);
			}
		}
		catch (Exception ignore)
		{
		}
	}

	@Override
	public void onError()
	{
	}
}
