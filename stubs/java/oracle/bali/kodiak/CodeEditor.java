// Stand-in for the UI toolkit class oracle.bali.kodiak.CodeEditor.
package oracle.bali.kodiak;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JTextPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import oracle.bali.kodiak.lang.SQL;

/**
 * A text editor for code: keywords, strings and comments of its language are shown in the styles
 * of its style map, and a row is drawn in the colour getRowForeground gives for it (none by
 * default). Positions are given by column and row.
 */
public class CodeEditor extends JTextPane
{
  /** A place in the text by column and row. */
  public static class Position
  {
    private final int m_column;
    private final int m_row;
    private final int m_offset;

    Position(int column, int row, int offset)
    {
      m_column = column;
      m_row = row;
      m_offset = offset;
    }

    public int getColumn()
    {
      return m_column;
    }

    public int getRow()
    {
      return m_row;
    }

    public int getOffset()
    {
      return m_offset;
    }
  }

  private SQL m_language;
  private TextStyleMap m_styles = TextStyleMap.getDefault();
  private final int m_rows;
  private final int m_columns;
  private boolean m_styled;
  private int m_freezeCount;
  private final Map<TextListener, DocumentListener> m_textListeners = new HashMap<TextListener, DocumentListener>();

  public CodeEditor(String text)
  {
    this(text, null, 10, 40);
  }

  public CodeEditor(String text, SQL language, int rows, int columns)
  {
    m_language = language;
    m_rows = rows;
    m_columns = columns;
    setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
    getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        m_styled = false;
      }

      public void removeUpdate(DocumentEvent e)
      {
        m_styled = false;
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
    setText(text);
  }

  public void setLanguage(SQL language)
  {
    m_language = language;
    m_styled = false;
    repaint();
  }

  public void setTextStyleMap(TextStyleMap styles)
  {
    m_styles = styles;
    m_styled = false;
    repaint();
  }

  /** The colour of the whole row, or null to show it in the styles of its tokens. */
  public Color getRowForeground(int row)
  {
    return null;
  }

  public int getPreferredRows()
  {
    return m_rows;
  }

  public Dimension getPreferredScrollableViewportSize()
  {
    FontMetrics fm = getFontMetrics(getFont());
    return new Dimension(m_columns * fm.charWidth('m'), m_rows * fm.getHeight());
  }

  /** Lines are not wrapped: the editor is as wide as its longest line when that is wider. */
  public boolean getScrollableTracksViewportWidth()
  {
    return getParent() == null || getUI().getPreferredSize(this).width <= getParent().getWidth();
  }

  public void append(String text)
  {
    try
    {
      getDocument().insertString(getDocument().getLength(), text, null);
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public Position getPosition(int column, int row)
  {
    Element root = getDocument().getDefaultRootElement();
    row = Math.max(0, Math.min(row, root.getElementCount() - 1));
    Element line = root.getElement(row);
    int len = line.getEndOffset() - line.getStartOffset() - 1;
    int col = Math.max(0, Math.min(column, Math.max(0, len)));
    return new Position(col, row, Math.min(line.getStartOffset() + col, getDocument().getLength()));
  }

  private Position positionOf(int offset)
  {
    Element root = getDocument().getDefaultRootElement();
    int row = root.getElementIndex(offset);
    return new Position(offset - root.getElement(row).getStartOffset(), row, offset);
  }

  public void setCaretPosition(Position p)
  {
    setCaretPosition(p.getOffset());
  }

  public void select(Position start, Position end)
  {
    select(start.getOffset(), end.getOffset());
  }

  public Position getSelectionEndPosition()
  {
    return positionOf(getSelectionEnd());
  }

  public void addTextListener(final TextListener l)
  {
    DocumentListener d = new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        l.textValueChanged(new TextEvent(CodeEditor.this, TextEvent.TEXT_VALUE_CHANGED));
      }

      public void removeUpdate(DocumentEvent e)
      {
        l.textValueChanged(new TextEvent(CodeEditor.this, TextEvent.TEXT_VALUE_CHANGED));
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    };
    m_textListeners.put(l, d);
    getDocument().addDocumentListener(d);
  }

  public void removeTextListener(TextListener l)
  {
    DocumentListener d = m_textListeners.remove(l);
    if (d != null)
      getDocument().removeDocumentListener(d);
  }

  public void freezeRepaints()
  {
    m_freezeCount++;
  }

  public void unfreezeRepaints()
  {
    if (m_freezeCount > 0 && --m_freezeCount == 0)
      repaint();
  }

  public void repaint(long tm, int x, int y, int width, int height)
  {
    if (m_freezeCount == 0)
      super.repaint(tm, x, y, width, height);
  }

  protected void paintComponent(Graphics g)
  {
    if (!m_styled)
    {
      m_styled = true;
      restyle();
    }
    super.paintComponent(g);
  }

  /** Styles each row: its tokens by the language, or all of it in the row's own colour. */
  private void restyle()
  {
    StyledDocument doc = getStyledDocument();
    String text;
    try
    {
      text = doc.getText(0, doc.getLength());
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
    doc.setCharacterAttributes(0, text.length(), m_styles.getStyle(TextStyleMap.PLAIN), true);
    Element root = doc.getDefaultRootElement();
    int rows = root.getElementCount();
    if (rows > 1 && text.endsWith("\n"))
      rows--;
    boolean inComment = false;
    for (int r = 0; r < rows; r++)
    {
      Element line = root.getElement(r);
      int start = line.getStartOffset();
      int end = Math.min(line.getEndOffset(), text.length());
      Color rowColor = getRowForeground(r);
      inComment = styleTokens(doc, text, start, end, inComment);
      if (rowColor != null)
      {
        SimpleAttributeSet a = new SimpleAttributeSet();
        StyleConstants.setForeground(a, rowColor);
        doc.setCharacterAttributes(start, end - start, a, false);
      }
    }
  }

  /** Styles the tokens of one row; returns whether a block comment is still open at its end. */
  private boolean styleTokens(StyledDocument doc, String text, int start, int end, boolean inComment)
  {
    int i = start;
    while (i < end)
    {
      if (inComment)
      {
        int close = text.indexOf("*/", i);
        int stop = (close < 0 || close >= end) ? end : close + 2;
        doc.setCharacterAttributes(i, stop - i, m_styles.getStyle(TextStyleMap.COMMENT), false);
        inComment = stop == end && (close < 0 || close + 2 > end);
        i = stop;
        continue;
      }
      if (m_language == null)
        return false;
      char c = text.charAt(i);
      if (text.startsWith("--", i))
      {
        doc.setCharacterAttributes(i, end - i, m_styles.getStyle(TextStyleMap.COMMENT), false);
        return false;
      }
      if (text.startsWith("/*", i))
      {
        int close = text.indexOf("*/", i + 2);
        int stop = (close < 0 || close >= end) ? end : close + 2;
        doc.setCharacterAttributes(i, stop - i, m_styles.getStyle(TextStyleMap.COMMENT), false);
        inComment = close < 0 || close + 2 > end;
        i = stop;
        continue;
      }
      if (c == '\'')
      {
        int close = text.indexOf('\'', i + 1);
        int stop = (close < 0 || close >= end) ? end : close + 1;
        doc.setCharacterAttributes(i, stop - i, m_styles.getStyle(TextStyleMap.STRING), false);
        i = stop;
        continue;
      }
      if (Character.isLetter(c))
      {
        int j = i;
        while (j < end && (Character.isLetterOrDigit(text.charAt(j)) || text.charAt(j) == '_' || text.charAt(j) == '$'))
          j++;
        if (m_language.isKeyword(text.substring(i, j)))
          doc.setCharacterAttributes(i, j - i, m_styles.getStyle(TextStyleMap.KEYWORD), false);
        i = j;
        continue;
      }
      i++;
    }
    return inComment;
  }
}
