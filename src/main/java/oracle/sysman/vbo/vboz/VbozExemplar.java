package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.IDLEntity;

/*---------------------------------------------------------------  VbozExemplar
**
** Database object or datasource element
**
*----------------------------------------------------------------*/

public interface VbozExemplar  extends  VbozExemplarOperations, VbozPropagule, IDLEntity
{
}
