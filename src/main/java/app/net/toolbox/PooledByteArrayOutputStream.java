package app.net.toolbox;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * ByteArrayOutputStream whose internal buffer is borrowed from a pool and given back when replaced
 * or closed.
 */
public class PooledByteArrayOutputStream extends ByteArrayOutputStream {

    /** Pool from where the buffer is taken. */
    public final ByteArrayPool mPool;

    /**
     * Construct a new PooledByteArrayOutputStream with the specified esitmmated size.
     *
     * @param pool pool from where internal buffer is taken, the internal buffer is taken back on
     * {@link #close()}, {@link #finalize()} or when the buffer is resized
     * @param estimatedSize inital size of internal buffer, buffer is expanded if necessary
     */
    public PooledByteArrayOutputStream(ByteArrayPool pool, int estimatedSize) {
        this.mPool = pool;
        // At least 256 bytes are taken even when the estimate is zero or negative.
        this.buf = pool.getBuf(Math.max(estimatedSize, 256));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() throws IOException {
        mPool.returnBuf(buf);
        // Cleared so a later finalize does not return the same buffer to the pool a second time.
        this.buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        mPool.returnBuf(buf);
    }
	
	// =================================================================================
    // Public methods
    // =================================================================================	
	
    /**
    * {@inheritDoc}
    */
   @Override
   public synchronized void write(int oneByte) {
       // Grows through the pool first so the superclass never reallocates buf on its own.
       ensureCapacity(1);
       super.write(oneByte);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public synchronized void write(byte[] buffer, int offset, int len) {
       ensureCapacity(len);
       super.write(buffer, offset, len);
   }   

   /**
    * Makes sure that buf can take at least amount bytes, resizing if necessary.
    *
    * @param amount number of bytes to add to current buffer
    */
   public final void ensureCapacity(int amount) {
       // count is the number of bytes already written; no growth happens while they fit.
       if (count + amount <= buf.length) {
           return;
       }
       // Doubles the required size, e.g. 1000 bytes held plus 100 more requests a 2200-byte
       // buffer.
       byte[] newBuf = mPool.getBuf((count + amount) * 2);
       System.arraycopy(buf, 0, newBuf, 0, count);
       // The old buffer goes back to the pool only after its bytes are copied.
       mPool.returnBuf(buf);
       buf = newBuf;
   }  
}
