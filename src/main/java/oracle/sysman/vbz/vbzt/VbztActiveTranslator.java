/*
 * Holds the values that tie one running translation together: its id, the translator doing the
 * work and the callback to report to. Fields are set only in the constructor and have no setters.
 */
package oracle.sysman.vbz.vbzt;

class VbztActiveTranslator
{
  private int                    m_transId;
  private VbztTranslator         m_translator;
  private VbztTranslatorCallback m_cbObj;

  public VbztActiveTranslator(int transId, VbztTranslator translator, VbztTranslatorCallback cbObj)
  {
    m_transId = transId;
    m_translator = translator;
    m_cbObj = cbObj;
  }

  public int getTransId()  { return m_transId; }
  public VbztTranslator getTranslator()  { return m_translator; }
  public VbztTranslatorCallback getCBObj()  { return m_cbObj; }
}
