/*
 * Read-only editor for the new text that colours each row from the diff object's new colour vector
 * and keeps the old pane scrolled with it. Key releases and clicks mark this pane active in the
 * diff object and refresh the viewer's Prev/Next buttons, while key and mouse releases copy this
 * pane's scroll position to the old scroll box. setDiffObject, setScrollBoxes and setDiffViewer
 * must all be called before getRowForeground or these events run, since none of those references
 * is checked for null.
 */
package oracle.sysman.vtz.vtzd;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import oracle.bali.kodiak.CodeEditor;

/**
 *  This class contains a text area for displaying files for difference view.
 *
 *@see     VtzdOldTextArea
 *@see     VtzdNewScrollBox
 *@see     VtzdOldScrollBox
*/

public class VtzdNewTextArea extends CodeEditor
    implements KeyListener, MouseListener
{
    private VtzdDiff m_diffObject = null;


    private VtzdOldScrollBox m_oldSB = null;
    private VtzdNewScrollBox m_newSB = null;

    private VtzdDiffViewer m_diffViewer = null;


    public VtzdNewTextArea(String text
        )
    {
        super(text);
        addKeyListener(this);
        addMouseListener(this);
    }


    public void appendText(String text) {
        // A line break follows the text, so each call adds one row.
        super.append(text);
        super.append("\n");
    }


    public void setDiffObject(VtzdDiff diffObject)
    {
       m_diffObject = diffObject;
    }


    public void setDiffViewer(VtzdDiffViewer diffViewer)
    {
       m_diffViewer = diffViewer;
    }



    public Color getRowForeground(int i)
    {

      // Entry i of the colour vector sets row i's foreground: GREEN dark green, RED red, BLUE
      // blue, anything else black; the vector needs an entry for every row index asked for.
      Vector newColor = m_diffObject.getNewColorVector();
      Color dColor;
      if(newColor.elementAt(i).equals(VtzdDiff.GREEN))
       dColor=(Color.green.darker()).darker();
      else if(newColor.elementAt(i).equals(VtzdDiff.RED))
       dColor=Color.red;
      else if(newColor.elementAt(i).equals(VtzdDiff.BLUE))
       dColor=Color.blue;
      else dColor=Color.black;

       return dColor;
    }



    public void setScrollBoxes(VtzdOldScrollBox oldSB, VtzdNewScrollBox newSB)
    {
        m_oldSB = oldSB;
        m_newSB = newSB;
    }


    public void keyTyped(KeyEvent keyevent)
    {
    }


    public void keyPressed(KeyEvent keyevent)
    {
    }


    public void keyReleased(KeyEvent keyevent)
    {
       // Marks this pane active so the viewer's getCurrentRow reads this caret, then pushes the
       // scroll position to the old pane.
       m_diffObject.newTextAreaActive(true);
       Point myPoint = m_newSB.getScrollPosition();
       m_oldSB.setScrollPosition(myPoint);

       m_diffViewer.setPrevButton();
       m_diffViewer.setNextButton();

    }

    public void jumpLocation(int diff) {
      // Rows are taken as 15 pixels high, this font's size, matching VtzdNewScrollBox.
      int tSize = (new Font("monospaced", Font.PLAIN, 15)).getSize();
        // -1 means no target: focus only, with caret and scroll untouched.
        if (diff == -1) {
        this.requestFocus();
        return;
      }

      Point scrollTo = m_newSB.getScrollPosition();
      int newRow = diff;
      scrollTo.y = (new Integer(diff).intValue()) * tSize;
      CodeEditor.Position beginPos  = this.getPosition(0,newRow);
      // Caret to the row start, then a selection from (0, row) to (80, row), so the row is
      // highlighted and currentCaretPos reports it.
      CodeEditor.Position endPos = this.getPosition(80,newRow);
        this.setCaretPosition(beginPos);
        this.select(beginPos, endPos);
      // keep the selected row in the middle of the visible rows
      if (scrollTo.y >= (tSize * getPreferredRows() / 2)) {
        // With 20 preferred rows the offset is 15*20/2 = 150: row 40 (y 600) scrolls to 450, while
        // row 5 (y 75) is below the offset and scrolls to 0.
        scrollTo.y = scrollTo.y - (tSize * getPreferredRows() / 2);
      } else {
        scrollTo.y = 0;
      }
      // Both panes get the same point so their rows stay aligned.
      m_newSB.setScrollPosition(scrollTo);
      m_oldSB.setScrollPosition(scrollTo);

      this.requestFocus();
      return;

  }

    public void mouseClicked(MouseEvent mouseevent)
    {
       // A click only marks the pane active and refreshes the buttons; scroll syncing happens on
       // mouse release.
       m_diffObject.newTextAreaActive(true);

       m_diffViewer.setPrevButton();
       m_diffViewer.setNextButton();

    }


    public void mouseEntered(MouseEvent mouseevent)
    {
    }


    public void mouseExited(MouseEvent mouseevent)
    {
    }


    public void mousePressed(MouseEvent mouseevent)
    {
    }


    public void mouseReleased(MouseEvent mouseevent)
    {
       // Copies this pane's scroll position to the old pane whenever a mouse button is released
       // here.
       Point myPoint = m_newSB.getScrollPosition();
       m_oldSB.setScrollPosition(myPoint);
    }
    public CodeEditor.Position currentCaretPos()
    {
      // Selection end, so after jumpLocation's select it lies on the selected row.
      return super.getSelectionEndPosition();
    }
}
