package logging;

import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.squareup.tape.FileObjectQueue;

import java.io.File;
import java.io.IOException;

/**
 * The log entries waiting to be sent in a batch, kept in a file so that they outlive the process.
 */
public class LogBatchQueue extends FileObjectQueue<TaggedLogEntry> {

    public LogBatchQueue(File file, Converter<TaggedLogEntry> converter) throws IOException {
        super(file, converter);
    }
}
