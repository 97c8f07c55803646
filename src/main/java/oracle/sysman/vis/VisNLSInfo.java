/*
 * Maps the SAP target type and its container type to localized labels from the "Vis" message
 * bundle, and returns an empty string for any other type. The bundle is a static field, so a
 * setLocale call changes the labels that every instance returns afterwards.
 */
package oracle.sysman.vis;

import java.util.Locale;

import oracle.sysman.emSDK.client.integration.Registration;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.TargetNLSDriver;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Supplies the NLS labels for the SAP target types.
 * <p>
 */
public class VisNLSInfo implements TargetNLSDriver
{
   static private String TYPE = "oracle_sysman_sap";
   static private MessageBundle m_msg = new MessageBundle("Vis");

   /**
    * Constructor
    */
      
   public VisNLSInfo()
   {
	  VxxtTRACE.out("SAP: VisNLSInfo(): TRACE");
   }
     
   /*
	 * @param type
	 * @return String
   */
     
   public String getLabel (String type)
   {
      // Type matching ignores case, and a null type throws a NullPointerException here.
      if(type.equalsIgnoreCase(TYPE))
      {
         return m_msg.getMessage ("46", false);
      }
	  else if (type.equalsIgnoreCase(Registration.getContainerType(TYPE)))
      {
         return m_msg.getMessage ("47", false);
      }
      return "";
   }

   /**
    * 
    * @param type
    * @return String
    */
      
   public String getAbbrLabel (String type)
   {
      // Only the SAP target type has an abbreviated label; the container type gets an empty
      // string.
      if(type.equalsIgnoreCase(TYPE))
      {
         return m_msg.getMessage ("46", false);
      }
      return "";
   }
     
   /**
    * 
    * @param locale
    */
      
   public void setLocale(java.util.Locale locale)
   {
      m_msg = new MessageBundle("Vis", locale);
   }

   /**
    * 
    * @param locale
    */
     
   public void setLocale(String locale)
   {
      m_msg = new MessageBundle("Vis", locale);
   }

}
