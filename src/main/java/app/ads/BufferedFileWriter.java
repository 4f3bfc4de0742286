/*
 * Writes bytes to a file opened read-write through a BufferedOutputStream that sits on the
 * RandomAccessFile's own descriptor, so seek and setLength act on the same file position that
 * buffered writes reach. Any buffered bytes not yet flushed are written wherever the position is
 * at flush time, so flush before seeking. flushAndSync pushes the buffer out and then syncs the
 * descriptor to the device.
 */
package app.ads;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BufferedFileWriter implements Closeable {

    public RandomAccessFile file;
    public BufferedOutputStream outputStream;
    public FileDescriptor fileDescriptor;

    /**
     * A positive bufSize is clamped to the range 8192 to 131072; for example, 4096 becomes 8192
     * and 200000 becomes 131072. Zero or a negative value uses BufferedOutputStream's default
     * size. Open failures are rethrown as FileStoreException with code 1039.
     */
    public BufferedFileWriter(File file, int bufSize) throws FileStoreException {
        try {
            this.file = new RandomAccessFile(file, "rw");
            fileDescriptor = this.file.getFD();

            if (bufSize > 0) {
                if (bufSize < 8192) {
                    bufSize = 8192;
                } else if (bufSize > 131072) {
                    bufSize = 131072;
                }
                outputStream = new BufferedOutputStream(new FileOutputStream(this.file.getFD()), bufSize);
            } else {
                outputStream = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
            }
        } catch (IOException e) {
            throw new FileStoreException(1039, e);
        }
    }

    public void write(byte[] buffer, int offset, int count) throws IOException {
        outputStream.write(buffer, offset, count);
    }

    public void flushAndSync() throws IOException {
        if (null != outputStream) {
            outputStream.flush();
        }
        if (null != fileDescriptor) {
            fileDescriptor.sync();
        }
    }

    @Override
    public void close() throws IOException {
        IoUtils.closeQuietly(outputStream, file);
    }

    public void setLength(long newLength) throws IOException {
        file.setLength(newLength);
    }

    public void seek(long offset) throws IOException {
        file.seek(offset);
    }
}
