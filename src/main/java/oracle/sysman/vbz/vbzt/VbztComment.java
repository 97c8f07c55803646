/*
 * Pairs a message id with up to seven string arguments and turns them into text through a message
 * bundle on demand. Each constructor stores its arguments in order in a new array sized to their
 * count; the id-only constructor leaves the array null.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Class: oracle.sysman.vbz.vbzt.VbztComment.java
 */

public class VbztComment
{

  // ----------------------------------------------------------------------------------
  // member elements

  private String m_msgId = null;

  /**
   * Null, not empty, when no arguments were given; getMessage uses this to pick the bundle lookup
   * without arguments.
   */
  private Object[] m_args = null;

  // ----------------------------------------------------------------------------------
  // Constructor

  public VbztComment (String msgId, String c0)
  {
    m_msgId = msgId;
    m_args = new Object[1];
    m_args[0] = c0;
  }

  public VbztComment (String msgId, String c0, String c1)
  {
    m_msgId = msgId;
    m_args = new Object[2];
    m_args[0] = c0;
    m_args[1] = c1;
  }

  public VbztComment (String msgId, String c0, String c1, String c2)
  {
    m_msgId = msgId;
    m_args = new Object[3];
    m_args[0] = c0;
    m_args[1] = c1;
    m_args[2] = c2;
  }

  public VbztComment (String msgId, String c0, String c1, String c2, String c3)
  {
    m_msgId = msgId;
    m_args = new Object[4];
    m_args[0] = c0;
    m_args[1] = c1;
    m_args[2] = c2;
    m_args[3] = c3;
  }

  public VbztComment (String msgId, String c0, String c1, String c2, String c3, String c4)
  {
    m_msgId = msgId;
    m_args = new Object[5];
    m_args[0] = c0;
    m_args[1] = c1;
    m_args[2] = c2;
    m_args[3] = c3;
    m_args[4] = c4;
  }

  public VbztComment (String msgId, String c0, String c1, String c2, String c3, String c4, String c5)
  {
    m_msgId = msgId;
    m_args = new Object[6];
    m_args[0] = c0;
    m_args[1] = c1;
    m_args[2] = c2;
    m_args[3] = c3;
    m_args[4] = c4;
    m_args[5] = c5;
  }

  public VbztComment (String msgId, String c0, String c1, String c2, String c3, String c4, String c5, String c6)
  {
    m_msgId = msgId;
    m_args = new Object[7];
    m_args[0] = c0;
    m_args[1] = c1;
    m_args[2] = c2;
    m_args[3] = c3;
    m_args[4] = c4;
    m_args[5] = c5;
    m_args[6] = c6;
  }
  public VbztComment (String msgId)
  {
    m_msgId = msgId;
    m_args = null;
  }

  public String getMessage(MessageBundle msgBundle)
  {
    String msgtext = null;
    // Every lookup passes severe as false.
    boolean severe = false;
    if ( m_args == null )
      msgtext = msgBundle.getMessage(m_msgId, severe);
    else
      msgtext = msgBundle.getMessage(m_msgId, severe, m_args);
    return msgtext;
  }

  public String getMsgId()
  {
    return m_msgId;
  }

  public Object[] getArgs()
  {
    // Returns the stored array itself, so a caller's changes show up in later getMessage calls; it
    // is null for id-only comments.
    return m_args;
  }
}
