/*
 * Buffered input stream that caps the total bytes that can be read and can give up after a time
 * limit. The remaining byte count lives in remainingBytes; each read lowers it, and reset restores
 * the value that mark saved. readBytes drains the stream through the same read override, so the
 * cap, the interruption check and the timeout all apply to it.
 */
package app.io.timeout;

import core.Preconditions;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

public final class TimeoutInputStream extends BufferedInputStream {
   public final int maxBytes;
   public int remainingBytes;
   public int markRemainingBytes;
   public final boolean limited;
   public boolean endOfStream;
   /**
    * Zero turns the timeout off; it is measured from startTimeNanos, set once at construction, so
    * it bounds the stream's whole life rather than a single read.
    */
   public long readTimeoutNanos = 0L;
   public long startTimeNanos;

   public TimeoutInputStream(InputStream in, int bufferSize, int maxSize) {
      super(in, bufferSize);
      Preconditions.checkArgument(maxSize >= 0);
      this.maxBytes = maxSize;
      this.remainingBytes = this.maxBytes;
      // A maxSize of 0 means no byte cap.
      this.limited = this.maxBytes != 0;
      this.startTimeNanos = System.nanoTime();
   }

   /**
    * An existing TimeoutInputStream is returned as it is, with bufferSize and maxSize ignored, so
    * its earlier cap stays in force.
    */
   public static TimeoutInputStream wrapStream(InputStream in, int bufferSize, int maxSize) {
      TimeoutInputStream timeoutInputStream;
      if (in instanceof TimeoutInputStream) {
         timeoutInputStream = (TimeoutInputStream)in;
      } else {
         timeoutInputStream = new TimeoutInputStream(in, bufferSize, maxSize);
      }

      return timeoutInputStream;
   }

   // Stops at the byte limit, on thread interruption, or fails once the read timeout has passed
   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      if (this.endOfStream || (this.limited && this.remainingBytes <= 0)) {
         return -1;
      }
      // Thread.interrupted clears the interrupt flag, so endOfStream keeps the stream ended for
      // later calls.
      if (Thread.interrupted()) {
         this.endOfStream = true;
         return -1;
      }
      if (this.readTimeoutNanos != 0L && System.nanoTime() - this.startTimeNanos > this.readTimeoutNanos) {
         throw new SocketTimeoutException("Read timeout");
      }
      // Trimming the request keeps a read within the cap: with 10 bytes left and 4096 asked, at
      // most 10 are read.
      if (this.limited && length > this.remainingBytes) {
         length = this.remainingBytes;
      }
      try {
         int read = super.read(buffer, offset, length);
         if (read != -1) {
            this.remainingBytes -= read;
         }
         return read;
      } catch (SocketTimeoutException e) {
         return 0;
      }
   }

   @Override
   public synchronized void mark(int readlimit) {
      super.mark(readlimit);
      this.markRemainingBytes = this.remainingBytes;
   }

   @Override
   public void reset() throws IOException {
      super.reset();
      this.remainingBytes = this.markRemainingBytes;
   }

   public ByteBuffer readBytes(int maxSize) throws IOException {
      Preconditions.checkArgument(maxSize >= 0, "maxSize must be 0 (unlimited) or larger");
      boolean capped = maxSize > 0;
      // The chunk size is maxSize when that is below 32768, and 32768 otherwise; 0, meaning no
      // cap, also gets 32768.
      int bufferSize = capped && maxSize < 32768 ? maxSize : 32768;
      byte[] buffer = new byte[bufferSize];
      ByteArrayOutputStream output = new ByteArrayOutputStream(bufferSize);

      while (true) {
         int read = this.read(buffer);
         if (read == -1) {
            break;
         }

         // Example: maxSize 50000 with full 32768-byte reads writes 32768, leaves 17232, then
         // writes only 17232 bytes of the next chunk and stops.
         if (capped) {
            if (read >= maxSize) {
               output.write(buffer, 0, maxSize);
               break;
            }

            maxSize -= read;
         }

         output.write(buffer, 0, read);
      }

      return ByteBuffer.wrap(output.toByteArray());
   }
}
