/*
 * Formats a throwable and its cause chain as text, printing the innermost cause first and each
 * wrapping exception after it as a Caused by entry. getStackTraceLines supplies each throwable's
 * frame lines. removeCommonLines drops the frames an inner exception shares with its wrapper, so
 * shared callers are not printed twice.
 */
package app.ads;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ExceptionUtils {
  public ExceptionUtils()
  {
    throw new UnsupportedOperationException("u can't instantiate me...");
  }

  public static final String LINE_SEPARATOR = System.getProperty("line.separator");

  public static String getFullStackTrace(Throwable throwable){
    List<Throwable> ts = new ArrayList<>();
    Throwable t = throwable;
    // The walk stops at a null cause, or when a throwable already seen comes back, so a cyclic
    // cause chain ends instead of looping.
    while ((t != null) && !ts.contains(t)) {
      ts.add(t);
      t = t.getCause();
    }
    int SIZE = ts.size();
    List<String> traceList = new ArrayList<>();
    List<String> modules = getStackTraceLines(ts.get(SIZE -1));
    // Walks from the innermost cause outward. For A wrapping B, B is printed first without the
    // frames it shares with A, then Caused by: A with all of A's frames.
    for (int i = SIZE - 1; i >= 0; i--) {
      List<String> nextTraceList = modules;
      if (0 != i) {
        nextTraceList = getStackTraceLines(ts.get(i - 1));
        removeCommonLines(modules, nextTraceList);
      }
      if (i == (SIZE - 1)) {
        traceList.add(ts.get(i).toString());
      } else {
        traceList.add(" Caused by: " + ts.get(i).toString());
      }
      traceList.addAll(modules);
      modules = nextTraceList;
    }
    StringBuilder builder = new StringBuilder();
    for (String str : traceList) {
      builder.append(str).append(LINE_SEPARATOR);
    }

      return builder.toString();
  }

  public static List<String >getStackTraceLines(Throwable t) {
    StringWriter sw = new StringWriter();
    t.printStackTrace(new PrintWriter(sw, true));
    String stackReverse = sw.toString();
    StringTokenizer st = new StringTokenizer(stackReverse, LINE_SEPARATOR);

    List<String> traceList = new ArrayList<String>();
    boolean find = false;
    while (st.hasMoreTokens()) {
      String token = st.nextToken();
      // A token counts as a frame line when only whitespace comes before its first "at".
      // Collection stops at the first non-frame token after frames have begun, so a nested Caused
      // by section is left out. StringTokenizer splits on each separator character, so blank lines
      // never appear as tokens.
      int at = token.indexOf("at");
      if ((-1 != at) && (token.substring(0, at).trim().isEmpty())) {
        traceList.add(token);
        find = true;
      } else if (find) {
        break;
      }
    }
    return traceList;
  }

  public static void removeCommonLines(List<String> m1, List<String> m2) {

    int indexM1 = m1.size() - 1;
    int indexM2 = m2.size() - 1;

    // Compares lines from the end of both lists at equal offsets and removes each matching line
    // from m1. It keeps going past a mismatch, and m2 is never changed.
    while ((-1 < indexM1) && (-1 < indexM2)) {
      String module = m1.get(indexM1);
      if ((module.equals(m2.get(indexM2)))) {
        m1.remove(indexM1);
      }
      indexM1--;
      indexM2--;
    }
  }
}
