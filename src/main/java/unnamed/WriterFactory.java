package unnamed;

import java.io.PrintWriter;

/** Opens the writer of a log file by its path (CarAnimationHeaderBinding's log-writer role). */
public interface WriterFactory {
    PrintWriter openWriter(String path);
}
