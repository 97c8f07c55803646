/*
 * Property sheet for an exemplar. For an updateable PLAN change it offers two grouped checkboxes:
 * use the exact copy of the object, or use a modified copy. Choosing the modified copy sets the
 * backend exemplar's updated flag, reloads the pages with the updatable view and points the sheet
 * at the exemplar's directive object. Choosing the exact copy clears that flag, asking first if
 * the backend object was modified, then writes back and reloads the plain exemplar view.
 * updateDataSource validates the backend object, copies its modification diffs into the exemplar's
 * diff collection, then updates the exemplar's backend. The cached checkbox container m_c is
 * shared by addComponents and removeButtons.
 */
package oracle.sysman.vto.vtoz;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vbo.vboz.VbozExemplarHelper;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuUniquenessException;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtt.vttz.VttziCommandHandler;
import oracle.sysman.vtx.VtxWindowsUtil;

public class VtozDefaultPropertySheet extends VtozDirAttsPropertySheet
                                      implements ItemListener
{
  private LWCheckbox      m_useModifiedCopyRB;
  private LWCheckbox      m_useExactCopyRB;
  /**
   * Holds both checkboxes. It stays null until addComponents first builds it, and removeButtons
   * resets it to null so the next build reads the current updated flag again.
   */
  private EwtContainer    m_c = null;

  public VtozDefaultPropertySheet(ImageLoader a_imageLoader)
  {
    super(a_imageLoader);
  }

  //
  //  selectPage
  //
  public void selectPage(int a_pageNum)
  {
    TabPanelPage page = getTabPanel().getPage(a_pageNum);
    if (!page.isSelected())
      page.setSelected(true);
  }

  /**
   * Used whenever the modified copy is in effect: it makes the directive object the parent and
   * shows the Show SQL button.
   */
  private void updatableExemplar()
  {
    setParentObject(((VtozExemplar)getObject().getPropaguleFrontendObj())
       .getDirectiveObject());
    showSQLButton(true);
  }

  //
  //  removePage
  //
  public void removePage(int a_pageNum)
  {
    TabPanelPage  page  = getTabPanel().getPage(a_pageNum);
    if (page != null)
      getTabPanel().removePage(page);
  }

  private Component addComponents()
  {
    if (m_c == null)
    {
      m_c = new EwtContainer();
      LWCheckboxGroup grp = new LWCheckboxGroup();
      // Exactly one box starts checked, taken from the backend updated flag: false checks the
      // exact-copy box and true checks the modified-copy box. Both boxes report to
      // itemStateChanged.
      VbozExemplar exemplar = (VbozExemplar) getObject().getPropaguleBackendObj();
      m_useExactCopyRB = new LWCheckbox(m_vtozMsgBundle.getMessage("9107", false), grp,
          !exemplar.getExemplarUpdated());
      m_useExactCopyRB.addItemListener(this);
      m_c.add(m_useExactCopyRB);
      m_useModifiedCopyRB = new LWCheckbox(m_vtozMsgBundle.getMessage("9108", false),
																						grp, exemplar.getExemplarUpdated());
      m_useModifiedCopyRB.addItemListener(this);
      m_c.add(m_useModifiedCopyRB);
    }
    return m_c;
  }

  protected void removeButtons()
  {
    if (m_c != null)
    {
      // Clearing and dropping the container makes the next addButtons create fresh checkboxes
      // instead of reusing stale ones.
      m_c.removeAll();
      m_c = null;
    }
    super.removeButtons();
    getButtonPanel().removeOptionPanel();
  }

  /**
   * Adds the exemplar copy options for updatable plans, then the buttons.
   */
  protected void addButtons()
  {
    VtozExemplar exemplar = (VtozExemplar) getObject().getPropaguleFrontendObj();
    // The copy options appear only when the plan type is PLAN and the plan is updateable.
    if (exemplar.getChangePlanType() == VttziCommandHandler.PLAN &&
        exemplar.isPlanUpdateable())
      getButtonPanel().add(addComponents());

    super.addButtons();
    // Show SQL is hidden by default. If the backend exemplar is already marked updated for a PLAN
    // change, updatableExemplar shows it again.
    showSQLButton(false);
    VbozExemplar back_exem = (VbozExemplar) getObject().getPropaguleBackendObj();
    if (exemplar.getChangePlanType() == VttziCommandHandler.PLAN &&
        back_exem.getExemplarUpdated())
      updatableExemplar();
  }

  private void showSQLButton(boolean a_flag)
  {
    getShowSQLButton().setVisible(a_flag);
    validate();
  }
  /**
   * Save the current contents of the property sheet.
   */
  public boolean saveContents()
  {
    VtoObject vto_object = getObject();
    // A read-only object reports success without saving anything.
    if (vto_object != null && vto_object.isReadOnlyMode()) {
      return true;
    }

    return super.saveContents();
  }

  //
  //  ItemStateChanged
  //
  public void itemStateChanged(ItemEvent a_ev)
  {
    BufferedFrame frame = VtxWindowsUtil.getFrame(this);
    try
    {
      // The finally block restores the cursor on every path, including the early return when the
      // user keeps the modified copy.
      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR,frame);
      VtozExemplar exemplar = (VtozExemplar) getObject().getPropaguleFrontendObj();
      VbozExemplar back_exem = (VbozExemplar) getObject().getPropaguleBackendObj();

      if (m_useModifiedCopyRB.getState())
      {
        back_exem.setExemplarUpdated(true);
        showObjectAsUpdatableExemplar();
        updatableExemplar();
      }
      else if (m_useExactCopyRB.getState())
      {
        // The alert result picks the path. A result of 1 clears the flag and writes back. A result
        // of 2 re-checks the modified-copy box and returns without reloading. Any other result
        // leaves the flag as it is but still reloads the exemplar view.
        if (getObject().getBackendObj().isModified())
          switch(exemplar.getVtzApp().getEwtAlert(
              m_vtozMsgBundle.getMessage("9112", false),
              1, 3).runAlert())
          {
            case 1:
              back_exem.setExemplarUpdated(false);
              updateDataSource(false);
              break;
            case 2:
              m_useModifiedCopyRB.setState(true);
              m_useExactCopyRB.setState(false);
              return;
          }
        else
        {
          back_exem.setExemplarUpdated(false);
          updateDataSource(false);
        }

        showObjectAsExemplar();
        showSQLButton(false);
      }
    }
    finally
    {
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,frame);
    }
  }

  private void showObjectAsUpdatableExemplar()
  {
    VtoObject vto_obj = ((VtozExemplar)getObject().getPropaguleFrontendObj())
        .getObjectAsUpdatableExemplar();
    if (vto_obj != null)
      super.reinitPages(vto_obj);
  }

  private void showObjectAsExemplar()
  {
    VtoObject vto_obj = ((VtozExemplar)getObject().getPropaguleFrontendObj())
        .getObjectAsExemplar();
    if (vto_obj != null)
    {
      // The object is reverted before the pages are reloaded, so its edits do not appear in the
      // exact-copy view.
      vto_obj.revert();
      super.reinitPages(vto_obj);
    }
  }

  /**
   * Validates the object, stores its changes in the exemplar and
   * updates the exemplar's backend.
   */
  protected boolean updateDataSource(boolean a_doubleCheck)
  {
    boolean ret = true;

    BufferedFrame frame = VtxWindowsUtil.getFrame(this);
    try
    {
      // If this update fails, ret becomes false, message 9041 is shown, and validation and the
      // diff copy are skipped.
      updateObject();
    }
    catch (VtoException e)
    {
      ret = false;
      reportError(m_vtozMsgBundle.getMessage("9041", false),
                  null, null);
    }

    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR,frame);

    if (ret)
    {
      // validation failures are shown to the user
      try
      {
        // throws VboValidateException with error message
        VboDBObjectHelper.narrow(getObject().getBackendObj()).doValidate();

        // Diffs are copied only after doValidate passes. A VboValidateException is shown in an
        // ExceptionAlert and makes the result false.
        ret = updateExemplarContent();
      }
      catch (VboValidateException e)
      {
        ret = false;
        AppAlert alert = new ExceptionAlert(frame, e);
        alert.runAlert();
      }
    }

    // The exemplar's backend is updated whatever ret is. Each of the three caught exceptions shows
    // message 9111 and leaves ret unchanged.
    try
    {
      ((VtozObject) (getObject().getPropaguleFrontendObj())).getBackendObj()
          .updateDataSource(a_doubleCheck);
    }
    catch (VboInsufficientInitException e)
    {
      reportError(m_vtozMsgBundle.getMessage("9111",
          false), null, null);
    }
    catch (VboValidateException e)
    {
        reportError(m_vtozMsgBundle.getMessage("9111",
            false), null, null);
    }
    catch (VboDataSourceUpdateException e)
    {
      reportError(m_vtozMsgBundle.getMessage("9111",
          false), null, null);
    }

    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,frame);

    return ret;
  }

  /**
   * Copies the object's modifications into the exemplar's diff collection.
   */
  protected boolean updateExemplarContent()
  {
    boolean ret = true;
    // The modifications are decoded from bytes and inserted one by one into a new collection. An
    // entry whose insert throws VbzuUniquenessException is dropped, and the rebuilt collection is
    // stored as bytes in the exemplar.
    VbzuDiffCollection ORIG_diff = VbzuDiffCollection.fromByteArray(
       getObject().getBackendObj().getObjectMods());
    VbzuDiffCollection UPD_diff = new VbzuDiffCollection();
    VbzuDiffEntryEnum enm = ORIG_diff.elements();
    VbzuDiffEntry entry = null;

    while ((entry = enm.nextEntry()) != null) {
        try {
	  UPD_diff.insert(entry);
	} catch (VbzuUniquenessException vue) {
	  //Consume, we don't care
	}
    }

    VbozExemplar exemplar = VbozExemplarHelper.narrow(((VtozObject)
	   getObject().getPropaguleFrontendObj()).getBackendObj());
    exemplar.setDiffCollection(UPD_diff.toByteArray());

    // ret is never changed, so this method always returns true.
    return ret;
  }

  /**
   * Reinitializes the pages and rebuilds the buttons.
   */
  protected void reinitPages()
  {
    // Pages are rebuilt from the current object first. Then the buttons are removed and added
    // again so the checkbox container matches the current flag.
    super.reinitPages(getObject());
    removeButtons();
    addButtons();
    getTabPanel().repaint();
  }
}
