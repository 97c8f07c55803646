/*
 * Writes two small files, starts the viewer's main and polls the open windows for its frame, then
 * reads that frame's component tree on the event thread: the rows and colours of both text areas,
 * which scroll boxes have a size, and every label's text. The frame is disposed in the finally
 * block once it has been found. Each helper walks the container tree recursively and does not
 * search inside a component it has matched.
 */
package oracle.sysman.vtz.vtzd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.bali.kodiak.CodeEditor;

/**
 * The text difference viewer started on two files shows them side by side, the changed line in
 * red, the deleted one in blue and the added one in green, counts the three differences, and
 * takes lines differing only in case, also after a deleted line, as equal (needs a display).
 */
class VtzdDiffViewerAppTest
{
  @TempDir
  File m_dir;

  @Test
  void showsBothFilesWithTheChangedLinesMarked() throws Exception
  {
    File oldFile = new File(m_dir, "old.txt");
    File newFile = new File(m_dir, "new.txt");
    Files.write(oldFile.toPath(), "line one\nline two\nline three\nline gone\nline four\nlast\n".getBytes());
    Files.write(newFile.toPath(), "line one\nline 2\nline three\nline four\nLAST\nline five\n".getBytes());

    VtzdDiffViewerApp.main(new String[] { oldFile.getPath(), newFile.getPath() });
    Window frame = null;
    try
    {
      // At most 100 polls 100 ms apart, about ten seconds, before assertNotNull fails.
      for (int wait = 0; frame == null && wait < 100; wait++)
      {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++)
          if (windows[i] instanceof VtzdDiffBufferedFrame && windows[i].isShowing())
            frame = windows[i];
        if (frame == null)
          Thread.sleep(100);
      }
      assertNotNull(frame);
      final List rows = new ArrayList();
      final Window shown = frame;
      // Swing components are read on the event dispatch thread; invokeAndWait also makes sure the
      // list is filled before the assertions below run.
      SwingUtilities.invokeAndWait(() -> collect(shown, rows));
      final List shownPanes = new ArrayList();
      SwingUtilities.invokeAndWait(() -> showing(shown, shownPanes));
      assertEquals(List.of("old", "new"), shownPanes);

      // The expected green is Color.green darkened twice, so it must match the shade the areas
      // report exactly.
      Color red = Color.red, black = Color.black, green = Color.green.darker().darker(), blue = Color.blue;
      // The new side has an empty row, shown as "new:  ", across from the deleted "line gone";
      // after it both sides line up row by row again.
      assertEquals(List.of("old: line one " + black, "old: line two " + red, "old: line three " + black,
                           "old: line gone " + blue, "old: line four " + black, "old: last " + black,
                           "new: line one " + black, "new: line 2 " + red, "new: line three " + black,
                           "new:  " + black, "new: line four " + black, "new: LAST " + black,
                           "new: line five " + green), rows);
      final List labels = new ArrayList();
      SwingUtilities.invokeAndWait(() -> labels(shown, labels));
      assertTrue(labels.contains("Total number of differences : 3"), labels.toString());
    }
    finally
    {
      if (frame != null)
        frame.dispose();
    }
  }

  /** Each row of the two text areas with its colour, the old area first. */
  private static void collect(Container c, List rows)
  {
    List areas = new ArrayList();
    find(c, areas);
    // With one area of each kind, this comparator puts the old area first, whatever order the tree
    // search found them in.
    areas.sort((a, b) -> (a instanceof VtzdOldTextArea) ? -1 : (b instanceof VtzdOldTextArea) ? 1 : 0);
    for (int i = 0; i < areas.size(); i++)
    {
      CodeEditor area = (CodeEditor) areas.get(i);
      String side = (area instanceof VtzdOldTextArea) ? "old: " : "new: ";
      // split drops trailing empty strings, so the final newline adds no row, while an empty line
      // inside the text still yields one.
      String[] lines = area.getText().split("\n");
      for (int row = 0; row < lines.length; row++)
        rows.add(side + lines[row] + " " + area.getRowForeground(row));
    }
  }

  /** The scroll boxes of the two text areas that have room on the screen, the old one first. */
  private static void showing(Container c, List panes)
  {
    Component[] kids = c.getComponents();
    // A scroll box with no width or height is neither counted nor searched, because the else
    // branch only runs for components that did not match.
    for (int i = 0; i < kids.length; i++)
      if ((kids[i] instanceof VtzdOldScrollBox || kids[i] instanceof VtzdNewScrollBox)
          && kids[i].getWidth() > 0 && kids[i].getHeight() > 0)
        panes.add(kids[i] instanceof VtzdOldScrollBox ? "old" : "new");
      else if (kids[i] instanceof Container)
        showing((Container) kids[i], panes);
  }

  private static void labels(Container c, List texts)
  {
    Component[] kids = c.getComponents();
    for (int i = 0; i < kids.length; i++)
      if (kids[i] instanceof JLabel)
        texts.add(((JLabel) kids[i]).getText().trim());
      else if (kids[i] instanceof Container)
        labels((Container) kids[i], texts);
  }

  private static void find(Container c, List areas)
  {
    Component[] kids = c.getComponents();
    for (int i = 0; i < kids.length; i++)
      if (kids[i] instanceof VtzdOldTextArea || kids[i] instanceof VtzdNewTextArea)
        areas.add(kids[i]);
      else if (kids[i] instanceof Container)
        find((Container) kids[i], areas);
  }
}
