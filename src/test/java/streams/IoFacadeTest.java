/*
 * Round-trips text through IoFacade's buffered file sinks and sources in a temporary folder, and
 * checks its error helpers. The write helper always closes its sink, and the read helper closes
 * its source even when reading throws.
 */
package streams;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IoFacadeTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void write(DataSink sink, String text) throws IOException {
        BufferedDataSink out = IoFacade.buffer(sink);
        out.getSink().writeUtf8(text);
        out.close();
    }

    private static String read(File file) throws IOException {
        BufferedDataSource in = IoFacade.bufferFrom(IoFacade.source(file));
        try {
            return in.getSource().readUtf8();
        } finally {
            in.close();
        }
    }

    @Test
    public void writesThroughBufferedSinksAndReadsBack() throws IOException {
        File file = tmp.newFile();
        write(IoFacade.openFile(file, false), "ab");
        // The one-argument form appends, so "c" lands after "ab".
        write(IoFacade.openFile(file), "c");
        write(IoFacade.openFile(file, true), "d");
        assertEquals("abcd", read(file));
        // Mask 1 makes the append flag take its default instead of the true passed in, and the
        // file ending as "e" shows that this default overwrites.
        write(IoFacade.openFile(file, true, 1, null), "e");
        assertEquals("e", read(file));
        // Empty text written without append leaves an empty file.
        write(IoFacade.openFile(file, false), "");
        assertEquals("", read(file));
        write(IoFacade.blackHole(), "dropped");
    }

    @Test
    public void missingFilesAndSocketErrorsAreTold() {
        assertThrows(FileNotFoundException.class, () -> IoFacade.source(new File(tmp.getRoot(), "none")));
        // Both the getsockname message and a cause are needed; the two lines below drop one of
        // them each and get false.
        assertTrue(IoFacade.isAndroidGetsocknameError(new AssertionError("getsockname failed", new IOException())));
        assertFalse(IoFacade.isAndroidGetsocknameError(new AssertionError("getsockname failed")));
        assertFalse(IoFacade.isAndroidGetsocknameError(new AssertionError("other", new IOException())));
    }
}
