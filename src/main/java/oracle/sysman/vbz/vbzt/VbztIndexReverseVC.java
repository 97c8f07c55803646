/*
 * Validates a change to an index's reverse setting. Switching it off always passes. Switching it
 * on fails with an impact when the stored index's database version compares below 8.0. Otherwise
 * it passes, with an extra impact when the index is or will become bitmap. Errors reading the
 * index or querying the database are logged as impacts, and the change is still accepted.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosIndexImpl;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

class VbztIndexReverseVC extends VbztDiffRule
{
  /* our rule:
   * 1) reverse indexes need database version 8.0 or later
   */

  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    VbosIndexImpl ix = null;
    String dbver = "8.0";
    
    VbzuBoolDiffValue boolval = (VbzuBoolDiffValue)entry.getNewValue();

    if( !boolval.booleanValue() )
    {
      return true;
    }

    try
    {
      ix = (VbosIndexImpl) item.getVboDBObjectImpl();

      // Without a stored index there is no version to compare, so the change is rejected without
      // logging an impact.
      if( ix == null )
      {
        return false;
      }

      if( ix.compareDBVersionTo( dbver ) < 0 )
      {
        item.m_wist.logImpact( "0010", "0005", 
                               new VbztComment("2142"), 
                               new VbztComment("1047"),
                               item.getVxxObjectType(), item.getEntryKey() );
        return false;
      }
      else
      {
        int reason = 0;
        VbzuBoolDiffValue bdval = (VbzuBoolDiffValue)
            VbzuDiffCollection.getScalarAttribute(item.getRightDiffs(), VbzuDiffAttribute.BITMAP);
        boolean bitmap = false;
        
        // A BITMAP diff in the work item's right diffs takes precedence over the stored index's
        // setting.
        if(bdval == null)
          bitmap = ix.isBitmap(); 
        else
          bitmap = bdval.booleanValue();

        // A bitmap index only adds an impact here; the method still returns true.
        if(bitmap)
        {
          item.m_wist.logImpact( "0010", 
                                 "0002", 
                                 new VbztComment("2143"), 
                                 new VbztComment("1021"),
                                 item.getVxxObjectType(), item.getEntryKey() );
        }

        return true;
      }
    }
    catch( VboInsufficientInitException vooint )
    {
      item.m_wist.logImpact( "0009", 
                             "0002", 
                             new VbztComment("2011", "2123"), 
                             new VbztComment("1019"),
                             item.getVxxObjectType(), item.getEntryKey() );
    }
    catch(VdbSQLException sqlex)
    {
      item.m_wist.logImpact( "0009", 
                             "0002", 
                             new VbztComment("2011", sqlex.reason), 
                             new VbztComment("1019"),
                             item.getVxxObjectType(), item.getEntryKey() );
    }
    catch(VdbLostConnectionException lcex)
    {
      item.m_wist.logImpact( "0009", 
                             "0002", 
                             new VbztComment("2012", lcex.reason), 
                             new VbztComment("1019"),
                             item.getVxxObjectType(), item.getEntryKey() );

    }
    // Reached only after one of the three caught exceptions, each already logged as an impact, so
    // the change is accepted.
    return true;
  }
}
