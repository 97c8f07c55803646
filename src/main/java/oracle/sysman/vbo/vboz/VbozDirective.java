/*
 * Declares the CORBA directive type as VbozDirectiveOperations plus VbozPropagule, with no members
 * of its own.
 */
package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.IDLEntity;

public interface VbozDirective
        extends VbozDirectiveOperations
              , VbozPropagule
              , IDLEntity
{
} // end interface VbozDirective
