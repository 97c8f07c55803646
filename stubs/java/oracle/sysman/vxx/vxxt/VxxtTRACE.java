// Stand-in for the shared client library: the trace of the client and server code.
package oracle.sysman.vxx.vxxt;

import java.awt.Frame;
import java.awt.TextArea;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Trace output: messages and stack traces, written to standard error, and as configured to a
 * trace file and a trace window. A message of level n shows when n is at most the trace level.
 * Tracing starts on when the system property <code>TRACING.ENABLED</code> is true, at the level
 * of the system property <code>TRACING.LEVEL</code>; when that is missing or not a number it is
 * set to 5, the level applications then read from it.
 */
public final class VxxtTRACE
{
  static
  {
    if (Integer.getInteger("TRACING.LEVEL") == null)
      System.setProperty("TRACING.LEVEL", "5");
  }

  private static boolean s_enabled = Boolean.getBoolean("TRACING.ENABLED");
  private static int s_level = Integer.getInteger("TRACING.LEVEL", 5).intValue();
  private static boolean s_console = true;
  private static boolean s_timestamps;
  private static boolean s_threads;
  private static PrintWriter s_file;
  private static TextArea s_window;

  private VxxtTRACE()
  {
  }

  public static void traceEnabled(boolean enabled)
  {
    s_enabled = enabled;
  }

  /** Turns tracing on at the most detailed level. */
  public static void enableDebugTracing()
  {
    s_enabled = true;
    s_level = Integer.MAX_VALUE;
  }

  public static void setTraceLevel(Integer level)
  {
    s_level = level.intValue();
  }

  public static boolean isLevelEnabled(int level)
  {
    return s_enabled && level <= s_level;
  }

  /** Adds the name of the current thread to each line. */
  public static void setTraceThreadsOption(boolean threads)
  {
    s_threads = threads;
  }

  /**
   * Sets where the trace goes.
   * @param window show it in a trace window
   * @param console write it to standard error
   * @param verbose trace at every level
   * @param toFile append it to <code>fileName</code>
   * @param fileName the trace file
   * @param timestamps put the time before each line
   */
  public static synchronized void configure(boolean window, boolean console, boolean verbose,
                                            boolean toFile, String fileName, boolean timestamps)
  {
    s_console = console;
    s_timestamps = timestamps;
    if (verbose)
      enableDebugTracing();
    if (s_file != null)
    {
      s_file.close();
      s_file = null;
    }
    if (toFile && fileName != null)
    {
      try
      {
        s_file = new PrintWriter(new FileWriter(fileName, true), true);
        s_enabled = true;
      }
      catch (IOException e)
      {
        System.err.println("trace file " + fileName + ": " + e.getMessage());
      }
    }
    if (window && s_window == null && !java.awt.GraphicsEnvironment.isHeadless())
    {
      Frame frame = new Frame("Trace");
      s_window = new TextArea(25, 100);
      frame.add(s_window);
      frame.pack();
      frame.setVisible(true);
      s_enabled = true;
    }
  }

  private static synchronized void write(String text)
  {
    StringBuffer line = new StringBuffer();
    if (s_timestamps)
      line.append(new SimpleDateFormat("HH:mm:ss.SSS ").format(new Date()));
    if (s_threads)
      line.append('[').append(Thread.currentThread().getName()).append("] ");
    line.append(text);
    if (s_console)
      System.err.println(line);
    if (s_file != null)
      s_file.println(line);
    if (s_window != null)
      s_window.append(line + "\n");
  }

  public static void out(String message)
  {
    if (s_enabled)
      write(message);
  }

  public static void out(String message, int level)
  {
    if (isLevelEnabled(level))
      write(message);
  }

  /** Traces an exception's class and message. */
  public static void out(Throwable t)
  {
    if (s_enabled)
      write(t.toString());
  }

  /** Traces an object's text. */
  public static void out(Object o)
  {
    if (s_enabled)
      write(String.valueOf(o));
  }

  /** Traces where the caller is. */
  public static void stackTrace()
  {
    if (s_enabled)
      stackTrace(new Throwable("stack trace"));
  }

  public static void stackTrace(Throwable t)
  {
    if (s_enabled)
    {
      StringWriter sw = new StringWriter();
      t.printStackTrace(new PrintWriter(sw));
      write(sw.toString());
    }
  }
}
