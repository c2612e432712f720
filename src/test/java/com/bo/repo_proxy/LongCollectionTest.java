/*
 * Writes a LongCollection to a WSTK data stream, reads it back into a new LongCollection, and
 * checks that the ids survive unchanged and that objectSize matches the bytes actually written.
 */
package com.bo.repo_proxy;

import static org.junit.jupiter.api.Assertions.*;

import com.bo.wstk.streams.WSTKDataInputStream;
import com.bo.wstk.streams.WSTKDataOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

public class LongCollectionTest
{

	@Test
	public void marshalsIntsOverDataStreamsAndSizesWhatItWrites()
	{
		LongCollection sent = new LongCollection();
		// A negative value and the largest int show that each value comes back whole, with nothing
		// clipped and no sign lost.
		sent.collection = new int[] { 3, -1, Integer.MAX_VALUE };
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		WSTKDataOutputStream out = new WSTKDataOutputStream( bytes );

		sent.writeObject( out );
		LongCollection received = new LongCollection();
		received.readObject( new WSTKDataInputStream( new ByteArrayInputStream( bytes.toByteArray() ) ) );

		assertArrayEquals( sent.collection, received.collection );
		assertEquals( bytes.size(), sent.objectSize( out ) );
	}
}
