/*
 * Checks the byte cap of TimeoutInputStream, whose third constructor argument limits how many
 * bytes the stream gives out, and the maxSize argument of readBytes.
 */
package app.io.timeout;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class TimeoutInputStreamTest {
    @Test
    public void stopsAtItsByteLimit() throws Exception {
        TimeoutInputStream in = new TimeoutInputStream(new ByteArrayInputStream(new byte[100]), 16, 10);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64];
        // It reads in 64-byte chunks until -1; from 100 source bytes only the 10 allowed arrive.
        for (int read; (read = in.read(buffer, 0, buffer.length)) != -1; ) {
            out.write(buffer, 0, read);
        }
        assertEquals(10, out.size());
    }

    @Test
    public void readBytesCapsAtMaxSize() throws Exception {
        // With no stream cap, readBytes(30) stops at 30 of the 100 bytes.
        assertEquals(30, new TimeoutInputStream(new ByteArrayInputStream(new byte[100]), 16, 0).readBytes(30).remaining());
        // 0 means no cap: everything up to the stream's own limit
        assertEquals(40, new TimeoutInputStream(new ByteArrayInputStream(new byte[100]), 16, 40).readBytes(0).remaining());
    }

    /**
     * A negative maxSize must be refused.
     */
    @Test(expected = IllegalArgumentException.class)
    public void refusesANegativeMaxSize() throws Exception {
        new TimeoutInputStream(new ByteArrayInputStream(new byte[1]), 16, 0).readBytes(-1);
    }
}
