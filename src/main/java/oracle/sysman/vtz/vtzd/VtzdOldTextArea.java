/*
 * Shows the old text of a diff in a code editor and colors each row from the old-side color vector
 * held by the diff object. Key releases and mouse clicks mark the old side as the active one and
 * refresh the viewer's previous and next buttons, and key and mouse releases copy this side's
 * scroll position to the new side. setDiffObject, setDiffViewer and setScrollBoxes must all be
 * called before painting or input, since their fields are used without null checks. jumpLocation
 * scrolls both sides to a line and selects it.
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

public class VtzdOldTextArea extends CodeEditor implements KeyListener, MouseListener
{
  private   VtzdDiff          m_diffObject    = null;
  private   VtzdOldScrollBox  m_oldSB         = null;
  private   VtzdNewScrollBox  m_newSB         = null;
  private   VtzdDiffViewer    m_diffViewer    = null;

  /**
   * VtzdOldTextArea Class constructor
   *
   * @param name      initial text of the editor
   */
  public VtzdOldTextArea(String name){
    super (name);
    addKeyListener(this);
    addMouseListener(this);
  }

  public void appendText(String rowText)
  {
    super.append(rowText);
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

  /**
   * Row indexes the old color vector directly. GREEN, RED and BLUE map to dark green, red and
   * blue, and any other entry gives black. A row past the end of the vector throws from elementAt.
   */
  public Color getRowForeground(int row)
  {
    Vector   oldColorVector = m_diffObject.getOldColorVector();
    if(oldColorVector.elementAt(row).equals(VtzdDiff.GREEN))
      return (Color.green.darker().darker());
    else if(oldColorVector.elementAt(row).equals(VtzdDiff.RED))
      return Color.red;
    else if(oldColorVector.elementAt(row).equals(VtzdDiff.BLUE))
      return Color.blue;
    else
      return Color.black;
    }

  public void setScrollBoxes(VtzdOldScrollBox oldSB, VtzdNewScrollBox newSB)
  {
    m_oldSB = oldSB;
    m_newSB = newSB;
  }

  /**
   * Required by KeyListener
   *
   * @param event      KeyEvent
   */
  public void keyTyped (KeyEvent event){}

  /**
   * Required by KeyListener
   *
   * @param event      KeyEvent
   */
  public void keyPressed (KeyEvent event){}

  /**
   * Required by KeyListener
   *
   * @param event      KeyEvent
   */
  public void keyReleased (KeyEvent event){
    // false tells the diff object that the old area, not the new one, now has the user's
    // attention.
    m_diffObject.newTextAreaActive(false);
    Point  oldSBPoint = m_oldSB.getScrollPosition();
    m_newSB.setScrollPosition(oldSBPoint);
    m_diffViewer.setPrevButton();
    m_diffViewer.setNextButton();
  }

  /**
   * Required by MouseListener
   *
   * @param event      MouseEvent
   */
  public void mouseClicked (MouseEvent event){
    m_diffObject.newTextAreaActive(false);
    m_diffViewer.setPrevButton();
    m_diffViewer.setNextButton();
  }

  /**
   * Required by MouseListener
   *
   * @param event      MouseEvent
   */
  public void mouseEntered (MouseEvent event){}

  /**
   * Required by MouseListener
   *
   * @param event      MouseEvent
   */
  public void mouseExited (MouseEvent event){}

  /**
   * Required by MouseListener
   *
   * @param event      MouseEvent
   */
  public void mousePressed (MouseEvent event){}

  /**
   * Required by MouseListener
   *
   * @param event      MouseEvent
   */
  public void mouseReleased (MouseEvent event){
    Point  oldSBPoint = m_oldSB.getScrollPosition();
    m_newSB.setScrollPosition(oldSBPoint);
  }

  public void jumpLocation(int lineNumber)
  {
    // -1 means there is no line to jump to, so only focus is taken.
    if(lineNumber == -1) {
      requestFocus();
      return;
    }
    Font font = new Font("monospaced", Font.PLAIN, 15);
    int fontHeight = font.getSize();
    Point curScrollPos = m_oldSB.getScrollPosition();
    curScrollPos.y = fontHeight*lineNumber;
    CodeEditor.Position beginPos = getPosition (0, lineNumber);
    // Selects columns 0 to 80 of the target line, which highlights it.
    CodeEditor.Position endPos = getPosition (80, lineNumber);
    setCaretPosition(beginPos);
    select(beginPos, endPos);
    // Centers the line by moving up half the visible height. With 20 preferred rows, 600 becomes
    // 600 - 150 = 450, and a result of zero or less is clamped to the top.
    if(curScrollPos.y - fontHeight*getPreferredRows()/2 > 0)
      curScrollPos.y -= fontHeight*getPreferredRows()/2;
    else
      curScrollPos.y = 0;
    // Both sides get the same point, so the old and new views stay aligned after the jump.
    m_newSB.setScrollPosition(curScrollPos);
    m_oldSB.setScrollPosition(curScrollPos);
    requestFocus();
  }

  public CodeEditor.Position currentCaretPos()
  {
    // The caret is taken as the end of the current selection.
    return super.getSelectionEndPosition();
  }
}
