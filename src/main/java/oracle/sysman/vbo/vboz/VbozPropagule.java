package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This interface extends VbozPropaguleOperations, VbozObject and
 * IDLEntity.
 */
public interface VbozPropagule
               extends VbozPropaguleOperations
                     , VbozObject
                     , IDLEntity
{} // interface VbozPropagule
