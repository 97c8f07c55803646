package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndPrinterStylesTableVL</p>
 * <p>Description: The FND printer style view, for the displayed name of a print style.</p>
 *
 */

public class ViwCMFndPrinterStylesTableVL extends ViwCMFndTable
{
   private ViwCMFndItem m_UserPrinterStyle = null;

   public ViwCMFndPrinterStylesTableVL()
   {
      super("fnd_printer_styles_vl", "fpsv");
      m_UserPrinterStyle = new ViwCMFndItem(this, "fpsv.user_printer_style_name", ViwCMUtil.getMessage("3187"));
   }

   /**
    * @return the displayed print style name item
    */
   public ViwCMFndItem UserPrinterStyle()
   {
      return m_UserPrinterStyle;
   }
}
