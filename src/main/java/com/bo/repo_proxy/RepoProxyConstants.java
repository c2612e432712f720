package com.bo.repo_proxy;

/**
 * Constants and small conversions shared by the repository model.
 */
public class RepoProxyConstants
{

	/**
	 * DSL file type codes. They are flags in the same space as the type() codes of the other
	 * repository objects, and take bits those leave free.
	 */
	public static final int DSL_UNIVERSE = 1 << 18;
	public static final int DSL_DATA_FOUNDATION = 1 << 19;
	public static final int DSL_BUSINESS_LAYER = 1 << 22;
	public static final int DSL_CONNECTION = 1 << 23;
	public static final int DSL_CONNECTION_SHORTCUT = 1 << 24;


	/**
	 * Makes a value safe between the single quotes of query text: each quote is doubled.
	 */
	public static String escape( String value )
	{
		return value.replace( "'", "''" );
	}


	/**
	 * The file extension of a DSL file type, or "" for a code that is no DSL file type.
	 */
	public static String getDSLSpecificKind( int dslFileType )
	{
		switch( dslFileType )
		{
		case DSL_UNIVERSE:
			return "unx";
		case DSL_DATA_FOUNDATION:
			return "dfx";
		case DSL_BUSINESS_LAYER:
			return "blx";
		case DSL_CONNECTION:
			return "cnx";
		case DSL_CONNECTION_SHORTCUT:
			return "cns";
		default:
			return "";
		}
	}


	/**
	 * The authentication a user logs on with. getValue() is the number exchanged with clients.
	 */
	public enum AuthenticationMode
	{
		ENTERPRISE( 0 ),
		LDAP( 1 ),
		WINAD( 2 ),
		SAP( 3 ),
		UNKNOWN( -1 );

		AuthenticationMode( int value )
		{
			_value = value;
		}


		public int getValue()
		{
			return _value;
		}


		/**
		 * The mode whose value is the given number, UNKNOWN for any other number.
		 */
		public static AuthenticationMode fromInt( int value )
		{
			for( AuthenticationMode mode : values() )
			{
				if( mode._value == value )
				{
					return mode;
				}
			}
			return UNKNOWN;
		}

		private final int _value;
	}
}
