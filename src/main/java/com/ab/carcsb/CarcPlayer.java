/*
 * Holds one scoreboard player's state: a name, a running score plus separate end-of-game and
 * farming scores, three resource counters, city counts for farming, and flags for done, farming,
 * king and scout. Most members are plain getters and setters. incScore, accumulateScore and
 * deductScore change score in place, and the last two also return the new total. The color value
 * is used elsewhere as a drawable resource ID passed to setBackgroundResource, while the six
 * constants here are small integers from 0 to 5. Fields are package-private, so classes in this
 * package can read them directly as well as through the accessors.
 */
package com.ab.carcsb;

public class CarcPlayer
{
	public static final int	RED				= 0;
	public static final int	GREEN			= 1;
	public static final int	BLUE			= 2;
	public static final int	YELLOW			= 3;
	public static final int	BLACK			= 4;
	public static final int	GRAY			= 5;
	
		
	/**
	 * City counts kept for farming; they start at 0 and change only through their setters.
	 */
	int							citiesRegFarming		= 0;
	int							citiesSiezedFarming	= 0;
	boolean								finished				= false;
	boolean								farming				= false;
	boolean								isKing 				= false;
	boolean								isScout				= false;
	
	String								name;
	int									score					= 0;
	int									scoreForEnd			= 0;	// keep track of what the points at the end will be
	int									scoreForFarming		= 0;
	int									colorID;
	
	/**
	 * Stays 0 unless the four-argument constructor or setUniqueID supplies a value.
	 */
	long								uniqueID;

	/**
	 * The resource counters have no initialiser, so Java starts them at 0. The set methods
	 * overwrite and the inc methods add: wine at 2 followed by incResWineCnt(3) gives 5.
	 */
	int resWineCnt;
	int resRibbonCnt;
	int resWheatCnt;

	public CarcPlayer()
	{
		// Default player: name "none", with score, color and ID all 0.
		this.name = "none";
		this.score = 0;
		this.colorID = 0;
		this.uniqueID = 0;
	}

	public CarcPlayer( String _name, int _score, int _color )
	{
		this.name = _name;
		this.score = _score;
		this.colorID = _color;
		this.uniqueID = 0;
	}

	public CarcPlayer( String _name, int _score, int _color, long id )
	{
		this.name = _name;
		this.score = _score;
		this.colorID = _color;
		this.uniqueID = id;
	}

	public CarcPlayer( String _name )
	{
		// Delegates to the three-argument constructor, so score, color and uniqueID all start at
		// 0.
		this( _name, 0, 0 );
	} // CarcPlayer

	public String getName()
	{
		return name;
	} // getName
	
	public int getScore()
	{
		return score;
	} // getScore
	
	public int getColorID()
	{
		return this.colorID;
	}
	
	// Setters
	public void setName( String _name )
	{
		this.name = _name;
	} // setName
	
	public void setScore( int _score )
	{
		this.score = _score;
	} // setScore
	
	public void incScore(int _inc)
	{
		this.score += _inc;
	} // incScore
	
	public void setColorID( int _colorID )
	{
		this.colorID = _colorID;
	} // setColorID
	
	public void setResWineCnt( int wineCnt )
	{
		this.resWineCnt = wineCnt;
	}
	
	public void setResRibbonCnt( int ribbonCnt )
	{
		this.resRibbonCnt = ribbonCnt;
	}
	
	public void setResWheatCnt( int wheatCnt )
	{
		this.resWheatCnt = wheatCnt;
	}	

	public void incResWineCnt( int wineCnt )
	{
		this.resWineCnt += wineCnt;
	}
	
	public void incResRibbonCnt( int ribbonCnt )
	{
		this.resRibbonCnt += ribbonCnt;
	}
	
	public void incResWheatCnt( int wheatCnt )
	{
		this.resWheatCnt += wheatCnt;
	}	
	
	public int getResWineCnt()
	{
		return this.resWineCnt;
	}
	
	public int getResRibbonCnt()
	{
		return this.resRibbonCnt;
	}
	
	public int getResWheatCnt()
	{
		return this.resWheatCnt;
	}	
	public void setCitiesRegFarming( int numCities )
	{
		this.citiesRegFarming = numCities;
	}
	
	public int getCitiesRegFarming()
	{
		return this.citiesRegFarming;
	}
	
	public void setCitiesSiezedFarming( int numCities )
	{
		this.citiesSiezedFarming = numCities;
	}	
		
	public int getCitiesSiezedFarming()
	{
		return this.citiesSiezedFarming;
	} // getCitiesSiezedFarming
	
	
	public void setScoreForEnd( int endingScore )
	{
		this.scoreForEnd = endingScore;
	} // setScoreForEnd

	
	public int getScoreForEnd()
	{
		return this.scoreForEnd;
	} // getScoreForEnd
	
	
	public void setScoreForFarming( int scoreFF )
	{
		this.scoreForFarming = scoreFF;
	} // setScoreForFarming

	
	public int getScoreForFarming()
	{
		return this.scoreForFarming;
	} // getScoreForFarming
	
	public boolean isDone()
	{
		return finished;
	} // isDone
	
	
	public void setDone( boolean done )
	{
		this.finished = done;
	} // setDone
	
	public boolean isFarming() 
	{
		return farming;
	}
	
	public void setFarming( boolean _farming )
	{
		this.farming = _farming;
	}
	
	public boolean isKing()
	{
		return isKing;
	} // isKing

	public void setKing( boolean king )
	{
		this.isKing = king;
	} // setKing

	public boolean isScout()
	{
		return isScout;
	} // isScout

	public void setScout( boolean scout )
	{
		this.isScout = scout;
	} // setScout

	public long getUniqueID()
	{
		return this.uniqueID;
	}
	
	
	public void setUniqueID( long id )
	{
		this.uniqueID = id;
	}
	
	/**
	 * Subtracts with no lower bound and returns the new total: score 4 followed by deductScore(6)
	 * leaves -2.
	 */
	public int deductScore( int points )
	{
		this.score = this.score - points;
		
		return this.score;
	}
	
	/**
	 * Adds like incScore but also returns the result: score 10 followed by accumulateScore(5)
	 * returns 15.
	 */
	public int accumulateScore( int points )
	{
		this.score = this.score + points;
		
		return this.score;
	}
	
}
