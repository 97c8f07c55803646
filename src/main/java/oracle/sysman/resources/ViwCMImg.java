/*
 * Maps four-digit key strings to classpath paths of GIF images, as a ListResourceBundle whose
 * getContents returns the static table below.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class ViwCMImg extends ListResourceBundle implements ViwCMImgID
{
    public Object[][] getContents() 
    { 
      return contents; 
    }

    /**
     * Row order has no effect on lookup, since entries are matched by key string, and leading
     * zeros count, so "0001" differs from "1". Each value is an absolute resource path starting
     * with a slash, ready for Class.getResource.
     */
    static final Object[][] contents = 
    { 
     {  "0001", "/oracle/sysman/viw/images/ViwCM16.gif"       }        ,
     {  "0002", "/oracle/sysman/viw/images/ViwCM32.gif"       }        ,
     {  "1000", "/oracle/sysman/viw/images/ViwCMRHS.gif"      }        ,
     {  "1002", "/oracle/sysman/viw/images/oracle_sysman_viw_cmreportbytime.gif"      }        ,
     {  "1001", "/oracle/sysman/viw/images/oracle_sysman_viw_cmreport.gif"      }        ,
     {  "1004", "/oracle/sysman/viw/images/oracle_sysman_viw_cmroot.gif"      }        ,
     {  "1015", "/oracle/sysman/viw/images/ViwAppTitle.gif"      }        ,     
     {  "1003", "/oracle/sysman/via/images/cmanager_s.gif"        }        , 
     {  "0016", "/oracle/sysman/viw/images/ViwRepository.gif"     }        ,      
     {  "1017", "/oracle/sysman/viw/images/ViwReportTA.gif"       }        
    };
}
