package oracle.sysman.vtz;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
   An instance of this exception signifies that for some reason
   the user aborted the importer wizard
*/

public class VtzUserAbortedImportException extends Exception
{
  /**
   * The bundle loads once for the class; the message is fetched each time an exception is built.
   */
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
  public VtzUserAbortedImportException()
  {
    super(m_vtzMsgBundle.getMessage("9255", false));
  }
}
