/*
 * Lets the user pick an import file, then starts the repository import on it. The constructor
 * opens the file dialog at once. If an existing file is chosen, the file and an ObjectInputStream
 * on it are stored and the file status is set true. doImport later hands the file and the flags
 * stored by setImports to a VtzReposImport run on its own thread, with this object registered as
 * its listener. refreshTree tells the tree that the change requests node changed.
 */
package oracle.sysman.vtz.vtzx;

import java.awt.Cursor;
import java.awt.FileDialog;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoAdminObjectEventList;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzImportListener;
import oracle.sysman.vtz.VtzReposImport;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzxImportFileDialog implements VtzImportListener
{
  private ObjectInputStream m_in      = null;
  private boolean[]         m_imports = null;
  private File              m_file    = null;
  /**
   * Becomes true only after the stream opens. It stays false if the dialog is cancelled, the file
   * is missing or the open fails.
   */
  private boolean           m_fileStatus = false;

  private BufferedFrame     m_frame   = null;
  private VtoApp            m_vtoApp  = null;
  private VtzApp            m_vtzApp  = null;

  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

  public VtzxImportFileDialog(VtoApp vtoApp, BufferedFrame frame, VtzApp vtzApp)
  {
    m_frame   = frame;
    m_vtoApp  = vtoApp;
    m_vtzApp  = vtzApp;
    // AWT file dialogs are modal by default, so the constructor returns only after the user closes
    // the dialog.
    showImportFileDialog();
  }

  public void showImportFileDialog()
  {
    m_vtzApp.setWaitCursor();
    FileDialog fileDialog = new FileDialog(m_frame, m_vtzMsgBundle.getMessage("9229", false));
    fileDialog.setFile(m_vtzMsgBundle.getMessage("9604", false));
    String tmp = VtzApp.getTempDir();

    // The temp dir is used as the starting folder only when it is non-empty; otherwise the
    // platform default stays.
    if (tmp != null && tmp.length() > 0)
      fileDialog.setDirectory(tmp);

    fileDialog.show();
    fileDialog.setMode(FileDialog.LOAD);

    // A null file name means the user cancelled, and nothing is stored.
    if(fileDialog.getFile() != null)
    {
      File file = new File(fileDialog.getDirectory(), fileDialog.getFile());
      if (file.exists())
      {
        setFile(file);
        try
        {
          ObjectInputStream oStream = new ObjectInputStream (
                                                             new FileInputStream(file));
          setInputStream(oStream);
          setFileStatus(true);
        }
        catch(IOException e)
        {
          VxxtTRACE.stackTrace(e);
          m_vtzApp.exitApp(VtzApp.EXIT_USERS_DISCRETION, false, m_vtzMsgBundle.getMessage("9250", false)+e);
          return;
        }
      }
      else
      {
        // The path does not exist: an alert is shown and disposed, and the file status stays
        // false.
        AppAlert ewtAlert = m_vtzApp.getEwtAlert(m_vtzMsgBundle.getMessage("9224", false), 2, 1);
        VtzApp.centerWindow(ewtAlert);
        ewtAlert.runAlert() ;
        ewtAlert.dispose();
      }
    }
    fileDialog.dispose() ;
    m_vtzApp.setDefaultCursor();
  }

  public File getFile()
  {
    return m_file;
  }

  public void setFile(File file)
  {
    m_file = file;
  }

  public ObjectInputStream getInputStream()
  {
    return m_in;
  }

  public void setInputStream(ObjectInputStream in)
  {
    m_in = in;
  }

  public void setImports(boolean[] imports)
  {
    m_imports = imports;
  }

  public boolean[] getImports()
  {
    return m_imports;
  }

  /**
   * The import thread and the import window run together. The finally block resets the cursor
   * whether construction succeeded or threw.
   */
  public void doImport(VtzxImportFrame importframe)
  {
    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR,m_frame);
    try
    {
      // Runs the import on its own thread while its window is shown
      VtzReposImport vri;
      // getImports passes whatever setImports last stored, or null if it was never called.
      vri = new VtzReposImport(VtzApp.getRepositoryCredentials(), getFile(), getImports(), m_frame, importframe);
      // This object is a VtzImportListener, so the import can call back into it, refreshTree
      // included.
      vri.addImportListener(this);

      new Thread(vri, "Repository importing thread").start();
      vri.show();
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
      m_vtzApp.exitApp(VtzApp.EXIT_USERS_DISCRETION, false, m_vtzMsgBundle.getMessage("9250", false)+e);
      return;
    }
    finally
    {
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,m_frame);
    }
  }

  public void setFileStatus(boolean status)
  {
    m_fileStatus = status;
  }
  public boolean getFileStatus()
  {
    return m_fileStatus;
  }

  /**
   * Notifies the tree that the change requests node was modified.
   */
  public void refreshTree()
  {
    // Targets the tree node with id oracle_sysman_changerequests and label Change Requests.
    VtoAdminObjectEventList event = new VtoAdminObjectEventList(m_vtoApp,
				  1,
				  "oracle_sysman_changerequests",
				  "Change Requests", null);
    m_vtoApp.getVtoEventAdapter().objectModified(event);
  }
}
