package oracle.sysman.vtz;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
   An instance of this exception signifies that for some reason
   the user aborted the exporter wizard
*/

public class VtzUserAbortedExportException extends Exception
{
  /**
   * The bundle loads once for the class; the message is fetched each time an exception is built.
   */
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

  public VtzUserAbortedExportException()
  {
    super(m_vtzMsgBundle.getMessage("9256", false));
  }
}
