// Stand-in for the UI toolkit class oracle.ewt.wizard.WizardListener.
package oracle.ewt.wizard;

/** Told when a wizard changes page, applies its state, finishes or is cancelled. */
public interface WizardListener extends java.util.EventListener
{
  void wizardSelectionChanged(WizardEvent e);

  void wizardApplyState(WizardEvent e);

  void wizardFinished(WizardEvent e);

  void wizardCanceled(WizardEvent e);
}
