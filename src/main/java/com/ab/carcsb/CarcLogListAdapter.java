package com.ab.carcsb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows one log per row: player icon and name, event, points, previous score, running total and
 * time.
 */
public class CarcLogListAdapter extends ArrayAdapter<CarcLog>{
	
	private int resource;
	LinearLayout listOfLogsLayout;
	CarcLog log;
	
	public CarcLogListAdapter(Context _context, int _resource, List<CarcLog> _logs){
		super(_context, _resource, _logs);
		resource = _resource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// log and listOfLogsLayout are overwritten on each call and hold only the row being built.
		log = getItem(position);
		
		CarcPlayer player = log.getPlayer();
		CarcEvent event = log.getEvent();
		Date time = log.getTime();
		
		// A recycled convertView must be the LinearLayout wrapper made here, or the cast fails.
		if(convertView==null){
			
			listOfLogsLayout = new LinearLayout(getContext());
			
			String inflater = Context.LAYOUT_INFLATER_SERVICE;
			LayoutInflater li;
			li = (LayoutInflater)getContext().getSystemService(inflater);
			li.inflate(resource, listOfLogsLayout, true);
			
		}
		else {
			listOfLogsLayout = (LinearLayout)convertView;
		}
		
		ImageView playerIcon = (ImageView) listOfLogsLayout.findViewById(R.id.logplayericon);
		TextView playerNameTV = (TextView) listOfLogsLayout.findViewById(R.id.logplayername);
		TextView eventTV = (TextView) listOfLogsLayout.findViewById(R.id.logevent);
		TextView scoreTV = (TextView) listOfLogsLayout.findViewById(R.id.logplayerscore);
		TextView prevScoreTV = (TextView) listOfLogsLayout.findViewById(R.id.logplayerprevscore);
		TextView scoreAccumTV = (TextView) listOfLogsLayout.findViewById(R.id.logplayerscoreaccum);
		TextView timeTV = (TextView) listOfLogsLayout.findViewById(R.id.logTime);
		
		//gets the color resID from the loger object and sets it
		int colorResID = player.getColorID();
		playerIcon.setBackgroundResource(colorResID);
		
		//sets the name from the logger object to the text view
		playerNameTV.setText(player.getName());  //***TODO: check to see if this is alwasy the name of the current player, it may be a different player from the log
		
		//sets the event from the CarcEvent object and sets it to the eventTV
		eventTV.setText(event.getFeature());
		
		int eventScore = event.getPointsScored();
		// Shown with a trailing plus, e.g. 4 points shows as "4+".
		scoreTV.setText("" + eventScore + "+");
		
		int prevScore = player.getScore();
		// Example: player score 12 and event points 4 show 12 and 16. Logs rebuilt by getLog carry
		// score 0, so their total equals the event points.
		int scoreAccum = prevScore+eventScore;
		
		prevScoreTV.setText("" + prevScore);
		
		scoreAccumTV.setText("" + scoreAccum);
		
		//sets the time stamp of the log to the timeTV
		SimpleDateFormat sdf = new SimpleDateFormat("h:mm");
		String logTimeString = sdf.format(time);
		timeTV.setText(logTimeString); // ***TODO: possible change to variable in rootlayout, but need to coordinate the update of that screen object
		
		return listOfLogsLayout;
	}

}
