/*
 * Static entry points that pass every call unchanged to JvmStreams for files, streams and sockets,
 * or to Streams for blackHole and buffering. The class holds no state. The openFile, sink and
 * source overloads choose the backend call by argument type, so adding a target type means adding
 * one forwarding method here.
 */
package streams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class IoFacade {
    public static final DataSink openFile(File file)
            throws FileNotFoundException
    {
        // Declares FileNotFoundException, so callers must handle a failed open where they call
        // this, not later on write.
        return JvmStreams.openFile(file);
    }

    public static final DataSink blackHole()
    {
        return Streams.blackHole();
    }

    public static final BufferedDataSink buffer(DataSink sink)
    {
        return Streams.buffer(sink);
    }

    public static final BufferedDataSource bufferFrom(DataSource source)
    {
        return Streams.bufferFrom(source);
    }

    /**
     * Which AssertionError qualifies is decided entirely in JvmStreams; this method adds no logic
     * of its own.
     */
    public static final boolean isAndroidGetsocknameError(AssertionError assertionerror)
    {
        return JvmStreams.isAndroidGetsocknameError(assertionerror);
    }

    public static final DataSink openFile(File file, boolean append)
            throws FileNotFoundException
    {
        return JvmStreams.openFile(file, append);
    }

    public static final DataSink sink(OutputStream outputstream)
    {
        return JvmStreams.sink(outputstream);
    }

    public static final DataSink sink(Socket socket)
            throws IOException
    {
        // Unlike the OutputStream overload, this one declares IOException, which callers must
        // handle even though the body only forwards.
        return JvmStreams.sink(socket);
    }

    // The int is a bit mask of the arguments left at their defaults.
    public static DataSink openFile(File file, boolean append, int mask, Object unused)
            throws FileNotFoundException
    {
        // The mask and unused arguments reach JvmStreams as they are, so the meaning of each bit
        // is fixed there, not here.
        return JvmStreams.openFile(file, append, mask, unused);
    }

    public static final DataSource source(File file)
            throws FileNotFoundException
    {
        return JvmStreams.source(file);
    }

    public static final DataSource source(InputStream inputstream)
    {
        return JvmStreams.source(inputstream);
    }

    public static final DataSource source(Socket socket)
            throws IOException
    {
        return JvmStreams.source(socket);
    }
}
