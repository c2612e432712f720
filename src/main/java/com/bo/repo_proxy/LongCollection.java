/*
 * Holds an int array and serializes it as one int block through the WSTK stream interfaces.
 * readObject replaces the whole array with what the stream contains, and writeObject and
 * objectSize both work on the current array. The stream arguments are cast to data streams, so any
 * other stream type fails with a ClassCastException.
 */
package com.bo.repo_proxy;

import com.bo.wstk.streams.WSTKDataInputStream;
import com.bo.wstk.streams.WSTKDataOutputStream;
import com.bo.wstk.streams.WSTKDataTypedStream;
import com.bo.wstk.streams.WSTKInputStream;
import com.bo.wstk.streams.WSTKOutputStream;
import com.bo.wstk.streams.WSTKSerializable;

public class LongCollection implements WSTKSerializable
{

    /** Marshalling Version */
	private int _marshallingVersion = 7;
	
    /**
     * Set marshalling version
     * @param version	Marshalling version.
     */
    public void marshallingVersion( int version )
    {
        _marshallingVersion = version;
    }
    
    /**
     * Retrieve marshalling version
     * @return  Marshalling version.
     */
    public int marshallingVersion()
    {
        return _marshallingVersion;
    }


	public int[] collection = null;

	public LongCollection()
	{
		// Starting from an empty array rather than null lets writeObject and objectSize run on a
		// new instance.
		collection = new int[0];
	}


	public void readObject(WSTKInputStream is)
	{
		WSTKDataInputStream dis = (WSTKDataInputStream) is;

		collection = dis.readInts();
	}


	public void writeObject(WSTKOutputStream os)
	{
		WSTKDataOutputStream dos = (WSTKDataOutputStream) os;

		dos.writeInts( collection );
	}


	public int objectSize(WSTKDataTypedStream s)
	{
		// Reports the size the stream needs for the current array.
		return s.size_ints( collection );

	}
}
