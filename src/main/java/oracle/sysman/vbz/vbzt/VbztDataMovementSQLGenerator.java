package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.vbo.vbos.VbosTablePackage.VbosTabConstraint;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The purpose of this class is to determine a proper query predicate to be used in the triggering
 * dependent table's FROM clause for purpose of data movement.
 * This class utilizes the source table's WHERE clause and the source table's child table relationships
 * to compose the predicate.
 * Depending on the data mover percentage of the plan, the predicate is either generally composed,
 * composed of a percentage of the source table, or no predicate at all.
 */
public class VbztDataMovementSQLGenerator {

    /**
     * Main constructor stores the related work item
     *
     * @param  twi  work item to reference
     */
    public VbztDataMovementSQLGenerator(VbztTableWorkItem twi) {
        this.m_twi = twi;
    }

    /**
     * Return the source database global name, prefixed with "@", or an empty string
     */
    private String getSourceGlobalName() {
        if (m_sourceGlobalName == null) { // not yet defined
            if (!m_noDBLinkFound) { // not found, don't bother asking again
                if (m_twi.m_wist.isSourceSameAsDest()) {
                    m_sourceGlobalName = "";
                } else {
                    // ask the source container for the clone's global name.
                    String fullGlobalName =
                        m_twi.m_wist.getSourceGlobalName(m_twi.getVxxObjectType(), m_twi.getEntryKey(), true);

                    if (fullGlobalName != null) {
                        m_sourceGlobalName = "@" + fullGlobalName;
                    } else {
                        m_sourceGlobalName = "";
                        m_noDBLinkFound = true;
                    }
                }
            }
        }
        return m_sourceGlobalName;
    }

    private Vector getProcessedTable(Vector processedTables, String tableName) {
        Vector row = null;
        for (int i = 0; i < processedTables.size(); i++) {
            row = (Vector)processedTables.elementAt(i);
            if (row.elementAt(0).equals(tableName))
                return row;
        }
        return null;
    }

    /**
     * This method stores data moving predicate and nested predicates in the work items
     */

    protected String composePredicate() {
        // see what is the percentage rows to be moved
        int dataMoverPercentage;

        try {
            dataMoverPercentage = m_twi.m_wist.getPlanImpl().getDataMoverPercentage();
        } catch (Exception e) {
            dataMoverPercentage = -1;
        }

        if ((dataMoverPercentage == 0) || (dataMoverPercentage == 100)) { // no composition required!
            checkForNonClonedDependents(); // this is to raise a warning to user for dependent table that is not
            // cloned
            return "";
        }

        StringBuffer xml = new StringBuffer("<ROOT>");

        Vector processedTables = new Vector();
        StringBuffer stFrom = new StringBuffer(buildDataMoverPredicate(xml, processedTables, dataMoverPercentage));
        xml.append("</ROOT>");
        // output the XML history
        VxxtTRACE.out("Data Mover XML History:  " + xml.toString());
        return stFrom.toString();
    }
    
    /**
     * For recursive calls, this method stores data moving predicate and nested predicates in the work items
     *
     * @param xml history of the foreign key constraints being followed
     * @param processedTables the tables processed so far with their relationships
     * @param dataMoverPercentage percentage of rows to move, or -1 to use the user predicate
     */
    private String buildDataMoverPredicate (StringBuffer xml, Vector processedTables, int dataMoverPercentage) {
        // put the current table at top of vector
        Vector rowTable = new Vector();
        String sourceTableName =
            m_twi.getPreMapSchemaName() + "." + m_twi.getObjectName();
        rowTable.addElement(sourceTableName);

        // Get current table's dependents (e.g., indexes, constraints, child tables)
        Enumeration de = m_twi.getDependents().elements();
        StringBuffer stWhere = new StringBuffer ("");


        // build the user predicate, or the sample percentage when one is set
        if (dataMoverPercentage != -1) { // if not default (or previous is set from default)
            stWhere.append("~").append(Integer.toString(dataMoverPercentage)).append("% of rows with 1 = 1");
        }
        else if (m_twi.getUserPredicate().equals("")) { // but no user predicate
            stWhere.append(" 1 = 0 "); // then just assume no rows to be moved
        }
        else { // user predicate exist, but not dm% predicate
            stWhere.append(m_twi.getUserPredicate());
        }

        // build/parse the user where clause into where and data mover % clauses
        parsePredicate(stWhere);

        // start the composed predicate from the parsed user predicate
        stWhere = new StringBuffer(new StringBuffer(" (").append(m_twi.getUserPredicate()).append(") ").toString());

        String sqlPredicate = new String();

        // add the predicate to the top of the vector
        rowTable.addElement(stWhere);

        // Get the foreign keys referencing this table and build the corresponding tables
        // to selectively pick rows to move.
        while (de.hasMoreElements()) {
            VboxDependRow dr = (VboxDependRow)de.nextElement();

            if (!(dr.getType().equals(VxxTypeConstants.typeIndextoName(13))) ||
                !(dr.getReason().equals("FK_REF_OBJECT")))
                continue;

            VbztTableWorkItem twiDep =
                (VbztTableWorkItem)m_twi.m_wist.findWorkItem(false, "oracle.sysman.vbz.vbzt.VbztTableWorkItem", dr.getSchema(),
                                             dr.getName(), m_twi.getVxxObjectType(), m_twi.getEntryKey());

            if (twiDep != null) {
                // check to see if the dependent table is included in this clone definition
                if (twiDep.getCloneData()) {
                    // Now, build a WHERE clause for every child table locator
                    // Ensure that the constraint has not been processed already
                    String currentConstraint = dr.getFKName();

                    if (twiDep.m_dmSQL.m_DataMoverConstraintsProcessed.contains(currentConstraint)) {
                        // If the constraint is still open in the XML tree, it is part of a graph cycle
                        boolean cycle = true; // for cycle
                        Vector xmlTags = new Vector();
                        StringTokenizer xmlTokenizer = new StringTokenizer (xml.toString(), "<>");

                        // create a list of the open tags in the XML history
                        while (xmlTokenizer.hasMoreTokens()) {
                            String temp = xmlTokenizer.nextToken();

                            if (temp == null)
                                continue;

                            if (Character.isLetter(temp.charAt(0))) {
                                // a start tag
                                xmlTags.addElement(temp);
                            } else {
                                xmlTags.removeElement(temp.substring(1));
                            }
                        }

                        if (!xmlTags.contains(currentConstraint)) {
                            cycle = false;
                        }

                        if (cycle) { // if cycle determined
                            m_twi.m_wist.logImpact("0010", "0002", new VbztComment("2242", currentConstraint,
                                                                                   dr.getSchema(), dr.getName()),
                                                   new VbztComment("1021"), m_twi.getVxxObjectType(),
                                                   m_twi.getEntryKey());
                            continue;
                        }
                    } else {
                        twiDep.m_dmSQL.m_DataMoverConstraintsProcessed.addElement(currentConstraint);
                    }

                    xml.append("<").append(dr.getFKName()).append(">");
                    twiDep.m_dmSQL.buildDataMoverPredicate(xml, processedTables, dataMoverPercentage);
                    xml.append("</").append(dr.getFKName()).append(">");

                    boolean noRownum = false;
                    if (twiDep.getComposedPredicate().indexOf(" ROWNUM ") == -1)
                        noRownum = true; // the dependent predicate has no ROWNUM limit

                    Enumeration ce = twiDep.m_fkConstraints.elements();
                    while (ce.hasMoreElements()) {
                        VbosTabConstraint pc = (VbosTabConstraint)ce.nextElement();
                        StringBuffer oStringBufferFK = new StringBuffer();
                        StringBuffer oStringBufferREFS = new StringBuffer();
                        String oStringSeparator = new String(", ");

                        StringBuffer oStringBufferCorrelation = new StringBuffer();

                        if (dr.getFKName().equals(pc.name)) { // for each foreign key in the child table
                            // n is the number of columns involved in the foreign key
                            int n = pc.columns.tableColumns.length;

                            // for the case of multiple column foreign keys,
                            // each foreign key used for the local-to-foreign key correlation
                            // subquery expression uses an ANDed condition/correlation subquery
                            for (int i = 0; i < n; i++) { // for each local foreign key column
                                // for example, assume: table "X" references table "Y"
                                // assume correlation column names: "C"
                                // so the distinction between X.C and Y.C

                                // Name for child column (source)
                                String columnNameSource =
                                    QUOTE + dr.getName() + DOT + pc.columns.tableColumns[i] + QUOTE;
                                // Name for parent column (primary key column)
                                String columnNamePrimaryKey =
                                    QUOTE + pc.refdTable + DOT + pc.columns.refdColumns[i] + QUOTE;

                                // For multiple column foreign keys
                                if (i == 0) { // first time
                                    oStringBufferFK.append(columnNameSource);
                                    oStringBufferREFS.append(columnNamePrimaryKey);
                                } else { // subsequent times (more than 1 foreign key column names)
                                    oStringBufferFK.append(oStringSeparator).append(columnNameSource);
                                    oStringBufferREFS.append(oStringSeparator).append(columnNamePrimaryKey);
                                    oStringBufferCorrelation.append("\n AND ");
                                }

                                oStringBufferCorrelation.append(columnNameSource).append(" = ").append(columnNamePrimaryKey);
                            }

                            rowTable.addElement(new StringBuffer().append(QUOTE).append(m_twi.getPreMapSchemaName()).append("\".").append(oStringBufferCorrelation.toString()).toString());


                            oStringBufferCorrelation.insert(0, WHERE);
                            // This is the subquery for the FK join constraint
                            if (noRownum) {
                                stWhere.append("/**/ OR EXISTS (SELECT * ");
                            } else {
                                stWhere.append("/**/ OR (").append(oStringBufferREFS.toString()).append(") IN (SELECT ").append(oStringBufferFK.toString());
                            }
                            stWhere.append(FROM).append(m_twi.getPreMapSchemaName()).append(DOT).append(dr.getName()).append(QUOTE).append(this.getSourceGlobalName());
                            if (noRownum) {
                                stWhere.append(oStringBufferCorrelation.toString()).append("\n AND (");
                            } else {
                                stWhere.append(WHERE).append("(");
                            }
                            stWhere.append(twiDep.getComposedPredicate()).append("))");
                        }
                    }
                } else {
                    // warn user that dependent table is not cloned
                    m_twi.m_wist.logImpact("0010", "0003", new VbztComment("2254", dr.getSchema(),
                                                                           dr.getName(), m_twi.getEntryKey()),
                                           new VbztComment("1052"), m_twi.getVxxObjectType(), m_twi.getEntryKey());
                }
            } else {
                // dependent table work item not found
                m_twi.m_wist.logImpact("0010", "0002", new VbztComment("2243", dr.getSchema(),
                                                                       dr.getName()), new VbztComment("1021"),
                                       m_twi.getVxxObjectType(), m_twi.getEntryKey());
            }
        }

        // SQL processing for current table is finished
        m_twi.setComposedPredicate(stWhere.toString());

        // Record the current table if it hasn't already been processed
        if (getProcessedTable(processedTables, sourceTableName) == null) {
            processedTables.addElement(rowTable);
        }

        // if a where clause needs to be returned rather than saved
        if (!sqlPredicate.equals("")) {
            return sqlPredicate;
        }

        return stWhere.toString();
    }

    /**
     * Warns the user about foreign key dependent tables whose data is not cloned
     * or whose work item cannot be found.
     */
    private void checkForNonClonedDependents() {

        // Get current table's dependents (e.g., indexes, constraints, child tables)
        Enumeration de = m_twi.getDependents().elements();

        while (de.hasMoreElements()) {
            VboxDependRow dr = (VboxDependRow)de.nextElement();

            if (!(dr.getType().equals(VxxTypeConstants.typeIndextoName(13))) ||
                !(dr.getReason().equals("FK_REF_OBJECT")))
                continue;

            VbztTableWorkItem twiDep =
                (VbztTableWorkItem)m_twi.m_wist.findWorkItem(false, "oracle.sysman.vbz.vbzt.VbztTableWorkItem", dr.getSchema(),
                                             dr.getName(), m_twi.getVxxObjectType(), m_twi.getEntryKey());

            if (twiDep != null) {
                // check to see if the dependent table is included in this clone definition
                if (!twiDep.getCloneData()) {
                    // warn user that dependent table is not cloned
                    m_twi.m_wist.logImpact("0010", "0003", new VbztComment("2254", dr.getSchema(),
                                                                           dr.getName(), m_twi.getEntryKey()),
                                           new VbztComment("1052"), m_twi.getVxxObjectType(), m_twi.getEntryKey());
                }
            } else {
                // dependent table work item not found
                m_twi.m_wist.logImpact("0010", "0002", new VbztComment("2243", dr.getSchema(),
                                                                       dr.getName()), new VbztComment("1021"),
                                       m_twi.getVxxObjectType(), m_twi.getEntryKey());
            }
        }
    }


    /**
     * Splits the given where clause into the general predicate and the data mover limit,
     * validates the general predicate and stores the result as the user predicate of the work item.
     *
     * @param stringBufferWhere
     */
    protected void parsePredicate(StringBuffer stringBufferWhere) {
        StringTokenizer st = new StringTokenizer(stringBufferWhere.toString());

        StringBuffer stQuery = new StringBuffer();
        StringBuffer stRowNum = new StringBuffer();
        boolean first = true;
        boolean rownum = false; // initially no rownum constraint
        String strToken = null;
        char oChar, c;

        // Parsing stringBufferWhere
        while (st.hasMoreTokens()) {
            strToken = st.nextToken();
            oChar = strToken.charAt(0); // gets first character in string

            // gets rid of rownum/sample percentage predicate (~) and stores as stRowNum

            if (first && (oChar == '~')) { // is it a rownum or sample constraint?
                if (strToken.equals("~") && st.hasMoreTokens()) {
                    strToken = strToken.concat(st.nextToken());
                } // make sure the whole constraint is received

                // check 1st two words are a data mover "limit" pattern, such as: "~ 20%"
                c = strToken.charAt(strToken.length() - 1);

                if (c == '%') { // 100 %, 0 % and relative % check
                    // handle sample percentage predicate
                    if (!strToken.equals("~100%")) {
                        if (strToken.equals("~0%")) {
                            stRowNum.append("\n AND 1 = 0 ");
                        } else {
                            stRowNum.append("\n AND ROWNUM <= (SELECT ");
                            stRowNum.append(strToken.substring(1, strToken.length() - 1)).append("/100 * COUNT(\"").append(m_twi.getObjectName()).append("\".\"ROWID\") FROM \"").toString();
                            stRowNum.append(m_twi.getPreMapSchemaName()).append(DOT).append(m_twi.getObjectName()).append(QUOTE).append(this.getSourceGlobalName());
                            rownum = true;
                        }
                    }
                } else if ((c >= '0' && c <= '9')) {
                    // handle sample rownum predicate
                    if (strToken.equals("~0")) {
                        stRowNum.append("\n AND 1 = 0 ");
                    } else {
                        stRowNum.append(new StringBuffer().append("\n AND /* ").append(m_twi.getObjectName()).append(". */ ROWNUM <= ").toString()).append(strToken.substring(1));
                    }
                }

                // Throw away the tokens up to and including "with"
                boolean strTokenPossibleMatch = true;

                while (st.hasMoreTokens() && strTokenPossibleMatch) {
                    String tok = st.nextToken();

                    if (tok.equalsIgnoreCase("with")) {
                        strTokenPossibleMatch = false;
                    }
                }
                
            } else {
                // handle general predicate
                stQuery.append(strToken).append(" ");
            }

            first = false;
        }

        if (stQuery !=  null && stQuery.length() > 0) {
            // test if user predicate can be executed against source
            try {
                String sourceGlobalName = this.getSourceGlobalName(); 
                if (!m_noDBLinkFound) { // if dblink exist
                    m_twi.m_wist.getSourceSession()
                                .executeQuery(new StringBuffer().append("select count(*) from \"").append(m_twi.getPreMapSchemaName()).append(DOT).append(m_twi.getObjectName()).append(QUOTE).append(sourceGlobalName).append(" where 1 = 0 and (").append(stQuery.toString()).append(")").toString());
                }

                // syntax hack: consider the predicate to be a SQL where clause if it contains at least a letter
                int i = stQuery.length() - 1;

                while ((i > -1) && !Character.isLetter(stQuery.charAt(i)))
                    i--;

                if (i > -1) {
                    // ensure that the object being moved is prefixed by object name
                    // Do this by indexOf search instead of "startsWith" or "endsWith"
                    String strQuery = stQuery.toString();
                    char[] qualifierChars = { '#', '$', '_' };
                    String stringQualifierChars = new String(qualifierChars);
                    boolean found = false;
                    String objectName = m_twi.getObjectName();
                    int objectNameLength = objectName.length();
                    int indexOfDot = strQuery.indexOf('.');

                    while (!found && (indexOfDot != -1)) {
                        boolean checkForDoubleQuote = false;
                        int iStart = indexOfDot - objectNameLength;

                        if (indexOfDot == 0) { // strQuery starts with a '.'; step past it
                            checkForDoubleQuote = true;
                        } else if (strQuery.charAt(indexOfDot - 1) == '"') { // handle quoted table names
                            checkForDoubleQuote = true;
                            iStart = iStart - 1;
                            indexOfDot = indexOfDot - 1;
                        }

                        if (iStart >= 0) { // if there is enough space for the object name 
                            char charBeforeName = (iStart > 0) ? strQuery.charAt(iStart - 1) : ' '; // char before the prefix name should not be a name extender
                            // for a quoted name, the char before the name must be a '"'
                            if ((!checkForDoubleQuote || (charBeforeName == '"')) &&
                                (stringQualifierChars.indexOf(charBeforeName) == -1) &&
                                !Character.isLetterOrDigit(charBeforeName) &&
                                strQuery.substring(iStart, indexOfDot).equalsIgnoreCase(m_twi.getObjectName())) {
                                found = true;
                            }
                        }
                        strQuery = strQuery.substring(indexOfDot + (checkForDoubleQuote ? 1 : 0));
                        indexOfDot = strQuery.indexOf('.');
                    }

                    if (!found)
                        m_twi.m_wist.logImpact("0010", "0003", new VbztComment("2250", m_twi.getPreMapSchemaName(),
                                                                               m_twi.getObjectName(),
                                                                               stQuery.toString()),
                                               new VbztComment("1052"), m_twi.getVxxObjectType(),
                                               m_twi.getEntryKey());
                }
            } catch (VdbSQLException e) {
                m_twi.m_wist.logImpact("0010", "0002", new VbztComment("2244", m_twi.getPreMapSchemaName(),
                                                                       m_twi.getObjectName(),
                                                                       stQuery.toString(), e.reason),
                                       new VbztComment("1021"), m_twi.getVxxObjectType(), m_twi.getEntryKey());
                VxxtTRACE.stackTrace(e);
            } catch (VdbLostConnectionException e) {
                m_twi.m_wist.logImpact("0009", "0002", new VbztComment("0008", e.reason), new VbztComment("1008"),
                                       m_twi.getVxxObjectType(), m_twi.getEntryKey());
                VxxtTRACE.stackTrace(e);
            }
        }

        // Adding remembered rownum predicate on the end of the image when needed
        if ((stRowNum.length() != 0) && !m_twi.getUserPredicate().endsWith(" with 1 = 0")) {
            if (rownum) {
                if (stQuery.length() != 0) {
                    stRowNum.append(WHERE).append(stQuery.toString());
                } // if there are non-rownum predicates, add them too
                stRowNum.append(")");
            }
            stQuery.append(stRowNum.toString());
        }

        m_twi.setUserPredicate(stQuery.toString());
    }

    /**
     * Recursively build unions for rowid collision avoidance in the data sampler.
     *
     * @param processedTables
     * @param vUnique
     * @param vPredicate
     * @param parentTable
     * @param dependentTable
     */
    protected void buildUnionClauses(Vector processedTables, Vector vUnique, Vector vPredicate, String parentTable,
                                     String dependentTable) {
        int count = vUnique.size() - 1;
        String girPlusName = new StringBuffer().append(parentTable).append(".").append(dependentTable).toString();
        // Get the table to process and build vector of tables to process
        StringBuffer stString = new StringBuffer("");
        StringBuffer stPredicate = new StringBuffer("");

        if (count != -1) {
            stString.append(vUnique.elementAt(count));
            stPredicate.append(vPredicate.elementAt(count));
        } else {
            stString.setLength(0);
            stPredicate.setLength(0);
        }

        // Get the processed table vector (contains links of parent and child relationships)
        Vector rowTable = getProcessedTable(processedTables, girPlusName);

        if (rowTable == null) {
            return;
        }

        StringTokenizer st = null;
        String stTest2 = null;
        String stTestTable = null;
        String stTestColumn = null;

        // Process parent relationship
        String stParent = rowTable.elementAt(1).toString(); // set as parent's relationship

        int vecLoc = 2;

        // Process Child table relationships (subtrees)
        while (vecLoc < rowTable.size()) { // process dependent table relationships
            stTest2 = rowTable.elementAt(vecLoc).toString();
            st = new StringTokenizer(stTest2, "\".");
            stTestTable = st.nextToken();
            stTestColumn = st.nextToken();

            StringBuffer st1 = new StringBuffer(stString.toString());
            StringBuffer st1Predicate = new StringBuffer(stPredicate.toString());

            // account for WHERE clause
            if (st1.length() == 0) {
                st1.append(FROM).append(parentTable).append(DOT).append(dependentTable).append(QUOTE).append(this.getSourceGlobalName());
            } else {
                st1.append(COMMA).append(parentTable).append(DOT).append(dependentTable).append(QUOTE).append(this.getSourceGlobalName());
            }

            vUnique.addElement(st1);

            if (st1Predicate.length() == 0) {
                st1Predicate.append(WHERE);
            } else {
                st1Predicate.append (AND);
            }

            // append where clause to the running predicate
            st1Predicate.append(stTest2.substring(stTest2.indexOf('.') + 1)); // store the predicate
            vPredicate.addElement(st1Predicate);

            buildUnionClauses(processedTables, vUnique, vPredicate, stTestTable, stTestColumn);
            vecLoc = vecLoc + 1;
        }

        if (stString.length() == 0) {
            stString.append(FROM);
        } else {
            stString.append(COMMA);
        }

        if (stPredicate.length() == 0) {
            stPredicate.append(WHERE);
        } else {
            stPredicate.append(AND);
        }

        stString.append(parentTable).append(DOT).append(dependentTable).append(QUOTE).append(this.getSourceGlobalName());
        stPredicate.append(stParent);

        if (count > -1) {
            vUnique.setElementAt(stString, count);
            vPredicate.setElementAt(stPredicate, count);
        } else {
            vUnique.addElement(stString);
            vPredicate.addElement(stPredicate);
        }
    }

    /**
     * Build query union for rowid collision avoidance in the data sampler.
     *
     * @param v
     */
    protected String buildSQLUnion (Vector v) {
        int size = 0;
        boolean first = true;
        StringBuffer stSQL = new StringBuffer("");

        // build UNION ALL statement if the table contains rownum constraint (SQL)
        if (v.toString().indexOf(" ROWNUM ") != -1) {
            m_twi.setComposedPredicate("");

            Vector vUnique = new Vector();
            Vector vPredicate = new Vector();

            buildUnionClauses(v, vUnique, vPredicate, m_twi.getPreMapSchemaName(), m_twi.getObjectName()); // parentTable.dependentTable
            stSQL.append("\"").append(m_twi.getObjectName()).append("\".\"ROWID\" IN (");

            // avoid selecting ROWID collisions
            size = vUnique.size();
            for (int i = 0; i < size; i++) {
                String rowidPredicate = vPredicate.elementAt(i).toString();

                if (rowidPredicate.indexOf('(') != -1) {
                    StringBuffer sbUniqueSelect = new StringBuffer();

                    sbUniqueSelect.append(" SELECT \"").append(m_twi.getObjectName()).append("\".\"ROWID\" ");
                    sbUniqueSelect.append(vUnique.elementAt(i));

                    int indexOfPredicate = rowidPredicate.indexOf("/**/"); // must not include the dependent of dependent (belongs at next clause) - assuming none exist if no /**/

                    if (indexOfPredicate == -1) {
                        sbUniqueSelect.append(rowidPredicate);
                    } else {
                        sbUniqueSelect.append(rowidPredicate.substring(0, indexOfPredicate));
                    }

                    if (stSQL.toString().indexOf(sbUniqueSelect.toString()) == -1) {

                        // avoid union syntax issue from 1st clause
                        if (!first) {
                            stSQL.append("\n UNION ALL"); // for 2nd clause and beyond
                        } else {
                            first = false;
                        }

                        stSQL.append(sbUniqueSelect);
                    }
                }
            }
            stSQL.append(")");
        }

        if (stSQL.toString().endsWith(" IN ()")) {
            stSQL.setLength(0);
        }

        return stSQL.toString();
    }


    //Stores the list of dependent constraints processed
    private Vector m_DataMoverConstraintsProcessed = new Vector();


    //Store a reference to the work item itself!
    private VbztTableWorkItem m_twi;

   
    // source's global name (per source container model) to complete source DBLINK (conditionally needed)
    private String m_sourceGlobalName = null;

    private boolean m_noDBLinkFound = false;

    // SQL Statement Strings
    private static final String QUOTE = "\"";
    private static final String DOT = QUOTE + "." + QUOTE;
    private static final String FROM = "\n FROM \"";
    private static final String WHERE = "\n WHERE "; // catch all predicate, when a where clause is needed.
    private static final String AND = "\n AND "; // catch all predicate, when a and condition is needed
    private static final String COMMA = ", \"";

}
