package com.ab.carcsb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Screen for backing up the game database. The only working action copies the database file to
 * external storage.
 */
public class CarcManageDBActivity extends Activity
{

	
	/***
	 * Standard callback method. Sets all the listeners for the buttons. 
	 */
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		setContentView( R.layout.managedb );

			Button	exportDBButton		= (Button) findViewById(R.id.exportDBButton);
			Button	exportDB2XMLButton	= (Button) findViewById(R.id.exportDB2XMLButton);
			
			// Add the "export" button listener...
			exportDBButton.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					// Export runs only when the storage state is exactly MEDIA_MOUNTED. A
					// read-only mount counts as unavailable.
					if( isExternalStorageAvailable() )
					{
						new ExportDBTask().execute();
					}
					else
					{
						Toast.makeText(CarcManageDBActivity.this, "No external storage", Toast.LENGTH_SHORT).show();
					}
					
				}
			} );
			
			// Add the "export to XML" button listener (does nothing yet)...
			exportDB2XMLButton.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{

				} // onClick
			} // View.OnClickListener()
			);
		
		
		
	} // onCreate

	/***
	 * private method to check if the external storage is mounted
	 * 
	 * @return true if the external storage is mounted
	 */
	private boolean isExternalStorageAvailable()
	{
		// Any state other than MEDIA_MOUNTED returns false, including MEDIA_MOUNTED_READ_ONLY.
		String state = Environment.getExternalStorageState();
		if( state.equals( Environment.MEDIA_MOUNTED ) )
		{
			return true;
		}
		else
		{
			return false;
		}
	} // isExternalStorageAvailable

	/***
	 * The following callbacks are used to manage the lifecycle of this activity.
	 */

	@Override
	public void onRestoreInstanceState( Bundle savedInstance )
	{
		super.onRestoreInstanceState( savedInstance );
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onSaveInstanceState( Bundle outState )
	{
		super.onSaveInstanceState( outState );
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	
	/**
	 * Copies the database on a worker thread so the UI thread is not blocked. The result is true
	 * only if file creation and the copy both finish without an IOException.
	 */
	private class ExportDBTask extends AsyncTask<String, Void, Boolean>
	{
		private final ProgressDialog dialog = new ProgressDialog( CarcManageDBActivity.this );

		// can use UI thread here
		@Override
		protected void onPreExecute()
		{
			this.dialog.setMessage( "Backing up Last Game..." );
			this.dialog.show();
		}

		// automatically done on worker thread (separate from UI thread)
		@Override
		protected Boolean doInBackground( final String... args )
		{

			// the current db, where the app's own database location puts it
			final File dbFile = getDatabasePath( "carcDB.db" );

			// The backup goes into a "CarcScoreBoard" folder at the root of external storage,
			// which is created on first use.
			final File exportDir = new File( Environment.getExternalStorageDirectory(), "CarcScoreBoard" );

			if( !exportDir.exists() )
			{
				exportDir.mkdir();
			}

			// The copy keeps the database's own file name. Every export therefore writes to the
			// same path, and FileOutputStream truncates the previous backup.
			final File newFile = new File( exportDir, dbFile.getName() );
			Boolean b = false;

			try
			{
				newFile.createNewFile();
				copyFile( dbFile, newFile );
				b = true;
			} // try
			catch( final IOException e )
			{
				Log.e( "ExportDB", "Creating new File" );
			} // catch

			return b;
		} // doInBackground

		@Override
		protected void onPostExecute( final Boolean success )
		{
			// Guarded so that dismiss is only called on a dialog that is still on screen.
			if( this.dialog.isShowing() )
			{
				this.dialog.dismiss();
			} // if

			if( success )
			{
				Toast.makeText( CarcManageDBActivity.this, "Done!", Toast.LENGTH_SHORT ).show();
			} // if
			else
			{
				Toast.makeText( CarcManageDBActivity.this, "Failed... :(", Toast.LENGTH_LONG ).show();
			} // else
		} // onPostExecute

		/**
		 * Copies the whole source in one transferTo call starting at offset 0. Both channels are
		 * closed in finally, whether or not the transfer throws.
		 */
		void copyFile( final File src, final File dest ) throws IOException
		{
			FileChannel inChannel = new FileInputStream( src ).getChannel();
			FileChannel outChannel = null;
			try
			{
				outChannel = new FileOutputStream( dest ).getChannel();
				inChannel.transferTo( 0, inChannel.size(), outChannel );
			} // try
			finally
			{
				if( inChannel != null )
				{
					inChannel.close();
				}
				if( outChannel != null )
				{
					outChannel.close();
				}
			} // finally
		} // copyFile

	} // ExportDBTask

} // CarcManageDBActivity
