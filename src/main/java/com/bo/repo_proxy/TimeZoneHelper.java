package com.bo.repo_proxy;

import java.util.TimeZone;

public class TimeZoneHelper
{

	/**
	 * The zone's standard offset from UTC in minutes, east positive. Daylight saving time is not
	 * counted, so the value does not change with the date.
	 */
	public static int convert( TimeZone timeZone )
	{
		return timeZone.getRawOffset() / 60000;
	}
}
