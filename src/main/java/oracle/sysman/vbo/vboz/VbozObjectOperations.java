package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboDBObjectOperations;

/**
 * The operations every change-management object offers: those of a database object of the
 * object layer. The interfaces of plans, destinations, comparisons and the rest extend it.
 */
public interface VbozObjectOperations extends VboDBObjectOperations
{
}
