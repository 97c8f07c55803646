package oracle.sysman.vbo.vbos;

/**
 * VbosCluster is an IDL object interface: a cluster.
 *
 * @see VbosClusterHelper
 */
public interface VbosCluster extends VbosSchemaObject
{
}
