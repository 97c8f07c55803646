/*
 * Builds an HTML report of a schema comparison from a comparison tree and from the component that
 * holds each tree item's difference results. Callers set the tree, spec, options and sources
 * through the setters, call selectDestination to choose the output file, and then call generate.
 * generate opens a VdkReportWriter, registers the named styles, and writes the sections in a fixed
 * order: comparison specification, summary counts, the optional tree, and the optional details.
 * The summary, tree and details each walk the same enumeration that starts at the tree's first
 * root child. Tree lines link to detail anchors keyed by the same derived id. Shared field objects
 * are added to styles once and then overwritten before each writeStyle call, so a style prints
 * whatever its fields hold at that moment.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.FileDialog;
import java.awt.Frame;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;

import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdk.VdkException;
import oracle.sysman.vdk.VdkReportGraphic;
import oracle.sysman.vdk.VdkReportHeader;
import oracle.sysman.vdk.VdkReportString;
import oracle.sysman.vdk.VdkReportStyle;
import oracle.sysman.vdk.VdkReportWriter;
import oracle.sysman.vdk.VdkUtil;
import oracle.sysman.vt.reports.ReportGenerator;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Writes a report based on the schema comparison tree
 */
public class VtzcReportWriter
{
    /**
     * Column used for body fields. It is also the number of &nbsp; entities put before the
     * no-differences message; at 0 nothing is put before it.
     */
    static int BODY_INDENT = 0;
    /**
     * Spaces added per tree depth level, so an item at depth 3 is preceded by 15 spaces.
     */
    static int HIER_INDENT = 5;

    VtzcTree m_tree;
    Frame m_frame;
    VbzuScopeSpec m_scopeSpec;

    /**
     * Stays null until selectDestination gets a file from the user; generate passes it to the
     * writer without checking it.
     */
    String m_destination = null;

    String m_leftSource;
    boolean m_leftIsBaseline;

    String m_rightSource;
    boolean m_rightIsBaseline;

    /**
     * Built by setSources, and printed only in the single-source branch of generateCompSpecWhat.
     */
    String m_intraSource;

    /**
     * Overwritten with the leaf count of state 5 each time generateSummary runs.
     */
    int m_differentCount = 0;

    boolean m_ignoreTableSpaceFlag;
    boolean m_ignoreStorageAttrsFlag;
    boolean m_matchConstraintsByNameFlag;
    boolean m_ignoreConstraintNameDiffsFlag;

    /**
     * All three section flags default to true, so a writer with no setter calls produces the full
     * tree and the details.
     */
    boolean m_showFullTree = true;
    boolean m_showTree = true;
    boolean m_showDetail = true;

    /**
     * These header fields are added to the header0 and header1 styles in initStyles; each section
     * sets a new value on them just before writing that style.
     */
    VdkReportHeader m_header0Field = new VdkReportHeader("01");
    VdkReportHeader m_header1Field = new VdkReportHeader("02");

    /**
     * Label and value pair for _attrValueStyle: the label starts at BODY_INDENT and the bold value
     * starts at column 41.
     */
    VdkReportString m_attrField = new VdkReportString("01");
    VdkReportString m_valueField = new VdkReportString("02");

    /**
     * Used only by _pairStyle to print schema map rows, with left entries at BODY_INDENT and right
     * entries at column 41.
     */
    VdkReportString m_rightField = new VdkReportString("11");
    VdkReportString m_leftField = new VdkReportString("12");

    ImageBundle m_vtzcImgBundle;
    ImageBundle m_vtaImgBundle;
    /**
     * One static bundle serves all three getMsg overloads, in every instance.
     */
    private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Vtz");


    private VtzApplication m_theApp = null;
    private VtzcDbComponent m_compareCom = null;


    /**
     * constructor
     *
     * @param tree the displayed schema comparison tree
     * @param app the current application
     * @param compareCom the component holding the comparison results
     */
    public VtzcReportWriter(VtzcTree tree, VtzcCompareApp app, VtzcDbComponent compareCom)
    {
        // State icons come from the first bundle and object-type icons from the second; both are
        // resolved to URLs by getHtmlForImages.
        m_vtzcImgBundle = new ImageBundle(app, "Vtzc");
        m_vtaImgBundle = new ImageBundle(app, "Vta");
        m_theApp = app;
        m_tree = tree;
        // This frame becomes the owner of the save dialog in selectDestination.
        m_frame = app.getFrame();
        m_compareCom = compareCom;
    }

    /**
     * show the full tree or only the visible items in the report
     */
    public void setShowFullTree(boolean showFullTree)
    {
        m_showFullTree = showFullTree;
    }

    /**
     * turn on or turn off generating tree in the report
     */
    public void setShowTree(boolean showTree)
    {
        m_showTree = showTree;
    }

    /**
     * turn on or turn off generating detail
     */
    public void setShowDetail(boolean showDetail)
    {
        m_showDetail = showDetail;
    }

    /**
     * set the scope spec used in the comparison
     */
    public void setComparisonSpec(VbzuScopeSpec scopeSpec)
    {
        m_scopeSpec = scopeSpec;
    }

    /**
     * set the options used in the comparison
     */
    public void setComparisonOptions(
        boolean ignoreTableSpaceFlag,
        boolean ignoreStorageAttrsFlag,
        boolean matchConstraintsByNameFlag,
        boolean ignoreConstraintNameDiffsFlag)
    {
        m_ignoreTableSpaceFlag = ignoreTableSpaceFlag;
        m_ignoreStorageAttrsFlag = ignoreStorageAttrsFlag;
        m_matchConstraintsByNameFlag = matchConstraintsByNameFlag;
        m_ignoreConstraintNameDiffsFlag = ignoreConstraintNameDiffsFlag;
    }

    /**
     * set the left and right sources used in the comparison
     */
    public void setSources(
        String leftSource,
        boolean leftIsBaseline,
        String rightSource,
        boolean rightIsBaseline,
        String baselineName,
        String intraSource,
        int baselineVersion)
    {
        m_leftSource = leftSource;
        m_rightSource = rightSource;

        m_leftIsBaseline = leftIsBaseline;
        m_rightIsBaseline = rightIsBaseline;

        // Only the left baseline flag decides the format. For example, baselineName "B",
        // intraSource "S" and version 3 give "B.S;3"; otherwise intraSource is used unchanged.
        if ( m_leftIsBaseline )
            m_intraSource = baselineName + "." + intraSource + ";" + baselineVersion;
        else
            m_intraSource = intraSource;
    }


    /**
     * Prompt the user for the report destination.
     *
     * @param defaultName the default file name
     * @return true if a destination was selected
     */
    public boolean selectDestination(String defaultName)
    {
        // Stays false when the user cancels or an exception occurs, so a caller should call
        // generate only after a true result.
        boolean rtn = false;

        // The wait cursor is restored in the finally block, on success, cancel and exception
        // alike.
        m_theApp.getVtzApp().setWaitCursor();
        try
        {
            FileDialog dialog = new FileDialog(
                m_frame, getMsg("7507"), FileDialog.SAVE);
                // With a default name of "schemas", the dialog proposes "schemas.html" in the
                // report generator's report directory.
                dialog.setFile(defaultName + ".html");
                dialog.setDirectory( ReportGenerator.getFullReportDirectory() );
                // An AWT FileDialog is modal by default, so this call blocks until the user
                // confirms or cancels.
                dialog.show();
            // getFile returns null on cancel. In that case the destination is cleared, so an
            // earlier choice does not carry over.
            if (dialog.getFile() != null)
            {
                // The directory and file name are joined with no separator added here.
                m_destination = dialog.getDirectory() + dialog.getFile();
                rtn = true;
            }
            else
            {
                m_destination = null;
            }
        }
        catch (Exception e)
        {
           // Any exception while the dialog is shown ends the application with the exception's
           // message.
           m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getMessage());
        }
        finally
        {
            m_theApp.getVtzApp().setDefaultCursor();
        }

        return rtn;
    }

    /* Initialize the styles used in the report */
    private void initStyles(VdkReportWriter writer)
    {
        // Registers the four shared styles by name; later writeStyle calls look them up by these
        // names, so this must run before anything is written.
        try
        {
            VdkReportStyle header0Style = new VdkReportStyle("header0", 4);
            writer.addStyle(header0Style);

            m_header0Field.setLine(-1);
            m_header0Field.setWidth(40);
            m_header0Field.setBold(true);
            m_header0Field.setColumn(1);
            header0Style.addField(m_header0Field);


            VdkReportStyle header1Style = new VdkReportStyle("header1", 4);
            writer.addStyle(header1Style);

            m_header1Field.setLine(-1);
            m_header1Field.setWidth(40);
            m_header1Field.setBold(true);
            m_header1Field.setColumn(1);
            // This starting value is replaced by generateCompSpec before each header1 row is
            // written.
            m_header1Field.setValue(1);
            header1Style.addField(m_header1Field);


            VdkReportStyle attrValueStyle = new VdkReportStyle("_attrValueStyle", 4);
            attrValueStyle.setBorder(false);
            writer.addStyle(attrValueStyle);

            m_attrField.setLine(-1);
            m_attrField.setBold(false);
            m_attrField.setColumn(BODY_INDENT);
            attrValueStyle.addField(m_attrField);

            m_valueField.setLine(-1);
            m_valueField.setBold(true);
            // Putting the value at column 41 keeps it clear of the label, which starts at
            // BODY_INDENT.
            m_valueField.setColumn(41);
            attrValueStyle.addField(m_valueField);


            VdkReportStyle pairStyle = new VdkReportStyle("_pairStyle", 4);
            pairStyle.setBorder(false);
            writer.addStyle(pairStyle);

            // Left entries are limited to width 26, so a left entry cannot reach the right column
            // at 41.
            m_leftField.setLine(-1);
            m_leftField.setWidth(26);
            m_leftField.setBold(false);
            m_leftField.setColumn(BODY_INDENT);
            pairStyle.addField(m_leftField);

            m_rightField.setLine(-1);
            m_rightField.setWidth(30);
            m_rightField.setBold(false);
            m_rightField.setColumn(41);
            pairStyle.addField(m_rightField);

        }
        catch (VdkException e)
        {
            // A style that cannot be built or registered ends the application.
            m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getVdkMessage().getMessage());
        }
    }

    /**
     * Produce the report.
     */
    public void generate()
    {
        // Configures the VDK utility's name from the message bundle and leaves the version empty
        // before the writer is created.
        VdkUtil vdkUtil=new VdkUtil();
        vdkUtil.setName(getMsg("7009"));
        vdkUtil.setVersion("");

        m_theApp.getVtzApp().setWaitCursor();
        VdkReportWriter writer = new VdkReportWriter();
        // Uses the path chosen in selectDestination, so selectDestination must have returned true
        // first.
        writer.setFilename(m_destination);
        // With 100 columns, each printRule in this class spans writer.getColumns() / 10 = 10.
        writer.setColumns(100);
        writer.setHtml(true);
        writer.setDocumentTitle(getMsg("7509", m_leftSource, m_rightSource));
        writer.setLineSpacing(0);
        writer.setTableOfContents(true);
        // Styles must be registered before open and before any writeStyle that names them.
        initStyles(writer);
        try
        {
            writer.open();
            // The same two-argument message, filled with the left and right source names, serves
            // as both the document title and the header title.
            writer.standardHeader(getMsg("7508"), "", "", getMsg("7509", m_leftSource, m_rightSource), "", "", "","", "", "-");
            writer.blankLine();

            writer.printRule(0, writer.getColumns() / 10, 1);
            writer.blankLine();

            // Sets the heading text on the shared header0 field just before writeStyle prints it.
            m_header0Field.setValue(getMsg("7510"));
            writer.writeStyle("header0");
            generateCompSpec(writer);

            writer.blankLine();

            // write the summary
            m_header0Field.setValue(getMsg("7511"));
            writer.writeStyle("header0");
            generateSummary(writer);

            // The tree section is optional, and its heading depends on whether the full tree or
            // only the visible items are listed.
            if (m_showTree)
            {
                writer.blankLine();
                if ( m_showFullTree )
                    m_header0Field.setValue(getMsg("7512"));
                else
                    m_header0Field.setValue(getMsg("7513"));
                writer.writeStyle("header0");
                generateTree(writer);
            }

            // Details follow the tree because the tree's hyperlinks point at anchors written in
            // this section.
            if (m_showDetail)
            {
                writer.blankLine();
                m_header0Field.setValue(getMsg("7538"));
                writer.writeStyle("header0");
                generateDetails(writer);
            }

            // close is reached only when no VdkException occurs; on an exception the application
            // exits instead.
            writer.close();
        }
        catch (VdkException e)
        {
            m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getVdkMessage().getMessage());
        }
        finally
        {
            // Restores the cursor whether the report finished or failed.
            m_theApp.getVtzApp().setDefaultCursor();
        }
    }

    private void generateCompSpec(VdkReportWriter writer)
    {
        try
        {
            writer.blankLine();

            m_header1Field.setValue(getMsg("7514"));
            writer.writeStyle("header1");
            generateCompSpecWhat(writer);

            // m_scopeSpec must have been set through setComparisonSpec first. The schema map
            // subsection appears only for a dual-source comparison with at least one mapping.
            if ( m_scopeSpec.getDualSourceFlag() && m_scopeSpec.getSchemaMap().getCount() > 0 )
            {
                writer.blankLine();

                m_header1Field.setValue(getMsg("7515"));
                writer.writeStyle("header1");
                generateCompSpecSchemaMap(writer);
            }

            writer.blankLine();

            m_header1Field.setValue(getMsg("7516"));
            writer.writeStyle("header1");
            // The options subsection always comes last within the comparison specification.
            generateCompSpecOptions(writer);
        }
        catch (VdkException e)
        {
            m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getVdkMessage().getMessage());
        }
    }

    private void generateCompSpecWhat(VdkReportWriter writer)
    {
        try
        {
            VdkReportStyle s = new VdkReportStyle("OptionsStyle", 4);
            writer.addStyle(s);

            VdkReportString f = new VdkReportString("01");
            f.setLine(-1);
            f.setWidth(100);
            f.setBold(false);
            f.setColumn(BODY_INDENT);
            s.addField(f);
        }
        catch (VdkException e)
        {
            m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getVdkMessage().getMessage());
            // Returning here skips all rows if the style cannot be registered.
            return;
        }

        try
        {
            String leftLabel;
            // Each side is labelled with one of two messages, depending on whether that source is
            // a baseline.
            if ( m_leftIsBaseline )
                leftLabel = getMsg("7517");
            else
                leftLabel = getMsg("7518");

            String rightLabel;
            if ( m_rightIsBaseline )
                rightLabel =  getMsg("7517");
            else
                rightLabel =  getMsg("7518");

            // For a single-source comparison, one line names the intra source first, and then both
            // side labels are replaced by the same message.
            if ( !m_scopeSpec.getDualSourceFlag() )
            {
                String tmp = writer.formatTextAttributes(getMsg("7519", leftLabel, m_intraSource), 1);
                m_attrField.setValue(tmp);
                m_valueField.setValue("");
                writer.writeStyle("_attrValueStyle");

                leftLabel = getMsg("7536");
                rightLabel = getMsg("7536");
            }

            // The chosen labels are formatted into the left and right rows, each followed by that
            // side's source name.
            m_attrField.setValue(getMsg("7533", leftLabel));
            m_valueField.setValue(m_leftSource);
            writer.writeStyle("_attrValueStyle");

            m_attrField.setValue(getMsg("7534", rightLabel));
            m_valueField.setValue(m_rightSource);
            writer.writeStyle("_attrValueStyle");

            m_attrField.setValue(getMsg("7535"));
            // The object-type list always prints, whatever kind of comparison this is.
            String typesString = m_scopeSpec.getTypesString();
            m_valueField.setValue(typesString);
            writer.writeStyle("_attrValueStyle");

            // The schemas row appears only for a dual-source comparison.
            if (m_scopeSpec.getDualSourceFlag())
            {
                m_attrField.setValue(getMsg("7537"));
                m_valueField.setValue(m_scopeSpec.getSchemasString());
                writer.writeStyle("_attrValueStyle");
            }

            // The names row appears only when the scope limits object names.
            if (!m_scopeSpec.getAnyName())
            {
                m_attrField.setValue(getMsg("7539"));
                m_valueField.setValue(m_scopeSpec.getNamesString());
                writer.writeStyle("_attrValueStyle");
            }
        }
        catch (VdkException e)
        {
            m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getVdkMessage().getMessage());
        }
    }

    private void generateCompSpecOptions(VdkReportWriter writer)
    {
        try
        {
            m_attrField.setValue(getMsg("7520"));
            // Each flag prints as "true " or "false ", with the trailing space coming from this
            // concatenation.
            m_valueField.setValue(""+m_ignoreTableSpaceFlag+" ");
            writer.writeStyle("_attrValueStyle");

            m_attrField.setValue(getMsg("7521"));
            m_valueField.setValue(""+m_ignoreStorageAttrsFlag+" ");
            writer.writeStyle("_attrValueStyle");

            m_attrField.setValue(getMsg("7522"));
            m_valueField.setValue(""+m_matchConstraintsByNameFlag+" ");
            writer.writeStyle("_attrValueStyle");

            // The constraint-name-difference option is listed only when constraints are not
            // matched by name.
            if ( !m_matchConstraintsByNameFlag )
            {
                m_attrField.setValue(getMsg("7523"));
                m_valueField.setValue(""+m_ignoreConstraintNameDiffsFlag+" ");
                writer.writeStyle("_attrValueStyle");
            }
        }
        catch (VdkException e)
        {
            m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getVdkMessage().getMessage());
        }
    }

    private void generateCompSpecSchemaMap(VdkReportWriter writer)
    {
        VbzuSchemaMap map = m_scopeSpec.getSchemaMap();
        int n = map.getCount();

        // Prints one row per schema mapping pair; the first failing row ends the application and
        // stops the loop.
        for (int i = 0; i < n; ++i)
        {
            try
            {
                m_leftField.setValue(map.getLeftAt(i));
                m_rightField.setValue(map.getRightAt(i));

                writer.writeStyle("_pairStyle");
            }
            catch (VdkException e)
            {
                m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getVdkMessage().getMessage());
                return;
            }
        }
    }

    private void generateSummary(VdkReportWriter writer)
    {
        int totalCount = 0;
        int notInvolvedCount = 0, missingCount = 0, newCount = 0, identicalCount = 0;
        int differentCount = 0;

        // The enumeration starts at the tree's first root child, like the walks in generateTree
        // and generateDetails.
        VtzcItem rootItem = m_tree.getFirstRootChild();

        Enumeration items = m_tree.getEnumerationForReportWriter(rootItem);
        while (items.hasMoreElements())
        {
            VtzcItem item = (VtzcItem) items.nextElement();

            // Only leaf items are counted, so parent nodes never add to any count. Leaves in
            // states 1, 2, 7 or 8 fall in no bucket and are also left out of the total.
            if ( !item.hasChildren() )
            {
                if (item.getState() == 0)
                    ++notInvolvedCount;
                if (item.getState() == 5)
                    ++differentCount;
                if (item.getState() == 6)
                    ++identicalCount;
                if (item.getState() == 3)
                    ++missingCount;
                if (item.getState() == 4)
                    ++newCount;
            }

            // Recomputed on every pass, so after the loop it is the sum of the five buckets. For
            // example, 3 identical, 1 different, 0 missing, 2 new and 0 not involved give 6.
            totalCount = notInvolvedCount + differentCount + identicalCount + missingCount + newCount;
        }

        m_differentCount = differentCount;

        // generate the summary in the report
        VdkReportStyle s = new VdkReportStyle("summStyle", 4);
        VdkReportString nameField = new VdkReportString("01");
        VdkReportString countField = new VdkReportString("02");
        try
        {
            s.setBorder(false);
            writer.addStyle(s);

            nameField.setLine(-1);
            nameField.setWidth(30);
            nameField.setBold(false);
            nameField.setColumn(BODY_INDENT);
            s.addField(nameField);

            countField.setLine(-1);
            countField.setWidth(10);
            countField.setBold(true);
            countField.setColumn(25);
            countField.setDataJustification(3);
            s.addField(countField);
        }
        catch (VdkException e)
        {
            m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getVdkMessage().getMessage());
            return;
        }

        try
        {
            nameField.setValue(getMsg("7524"));
            countField.setValue(identicalCount);
            writer.writeStyle("summStyle");

            nameField.setValue(getMsg("7525"));
            countField.setValue(differentCount);
            writer.writeStyle("summStyle");

            nameField.setValue(getMsg("7526"));
            countField.setValue(missingCount);
            writer.writeStyle("summStyle");

            nameField.setValue(getMsg("7527"));
            countField.setValue(newCount);
            writer.writeStyle("summStyle");

            // The not-involved row is left out when its count is zero, though the total always
            // includes it.
            if (notInvolvedCount != 0)
            {
                nameField.setValue(getMsg("7528"));
                countField.setValue(notInvolvedCount);
                writer.writeStyle("summStyle");
            }

            // The total row always comes last.
            nameField.setValue(getMsg("7529"));
            countField.setValue(totalCount);
            writer.writeStyle("summStyle");

        }
        catch (VdkException e)
        {
            m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getVdkMessage().getMessage());
        }

    }

    /**
     * The object id string serves as both the tree's link target and the details section's anchor
     * name, so the two sections must derive it the same way.
     */
    private String deriveReferenceId(VtzcItem item)
    {
        return item.getDbObjId().toString();
    }

    /* Generate the tree section of the report */
    private void generateTree(VdkReportWriter writer)
    {
        try
        {
            VdkReportStyle s = new VdkReportStyle("TreeLine", 4);
            // Set up as a hierarchical style of at most six levels, with two graphic fields and
            // one string field.
            s.setMaxLevels(6);
            s.setHierarchical(true);
            s.setWidth(0);
            writer.addStyle(s);

            VdkReportGraphic gf = new VdkReportGraphic("gf");
            gf.setColumn(1);
            gf.setLine(-1);
            gf.setWidth(0);
            s.addField(gf);

            VdkReportGraphic gf2 = new VdkReportGraphic("gf2");
            gf2.setColumn(2);
            gf2.setLine(-1);
            gf2.setWidth(0);
            s.addField(gf2);

            VdkReportString vrs = new VdkReportString("01");
            vrs.setLine(-1);
            vrs.setColumn(22);
            vrs.setVerticalJustification(2);
            s.addField(vrs);
        }
        catch (VdkException e)
        {
            m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getVdkMessage().getMessage());
            return;
        }

        try
        {
            // One buffer is reused and cleared for each item's line.
            StringBuffer sb = new StringBuffer();
            VtzcItem item;
            VtzcItem rootItem = m_tree.getFirstRootChild();

            Enumeration items = m_tree.getEnumerationForReportWriter(rootItem);
            while (items.hasMoreElements())
            {
                item = (VtzcItem) items.nextElement();

                // When only visible items are wanted, hidden items are skipped, and so are any
                // lines they would add.
                if ( !m_showFullTree && !item.isVisible() )
                    continue;

                int level = item.getDepth();

                sb.setLength(0);

                // Indents by depth; for example, depth 2 gives 10 spaces before the icons.
                sb.append(writer.space(HIER_INDENT * level));

                // A state icon whose choice also depends on whether the item is a leaf, followed
                // by an object-type icon, both written as image markup.
                String fname = imageFileNameFromState(item.getState(), !item.hasChildren());
                sb.append(writer.formatImageAttributes(fname, 0, true, 0, true, 0, 0, 0, ""));

                fname = imageFileNameFromType(item.getTypeIndex());
                sb.append(writer.formatImageAttributes(fname, 0, true, 0, true, 0, 0, 0, ""));

                // Items with difference results get a hyperlink to their detail anchor showing the
                // item's name; other items show their plain label with no link.
                VbzuDiffCollection vdkDiffList = m_compareCom.getCompResults(item);
                if (vdkDiffList == null || vdkDiffList.isEmpty())
                    sb.append(item.getLabel());
                else
                    sb.append( writer.formatHyperLinkReference(deriveReferenceId(item),
                                                                       item.getName()));

                // Each tree item is written as its own raw line instead of through a named style.
                writer.write(0, sb.toString(), true);

            }
        }
        catch (VdkException e)
        {
            m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getVdkMessage().getMessage());
        }

    }

    /**
     * Maps a node state to an image from the first bundle and returns it as a URL through
     * getHtmlForImages. Leaf items have an image for states 0 to 8, with states 2 and 4 sharing
     * one. Non-leaf items have their own images for states 0, 5, 6, 7 and 8.
     */
    private String imageFileNameFromState(int state, boolean isLeaf)
    {
        String fname = null;
        if (isLeaf)
        {
            switch (state)
            {
                case 0:
                    fname = m_vtzcImgBundle.getImageFileName("1009");
                    break;
                case 1:
                    fname = m_vtzcImgBundle.getImageFileName("1017");
                    break;
                case 2:
                    fname = m_vtzcImgBundle.getImageFileName("1013");
                    break;
                case 3:
                    fname = m_vtzcImgBundle.getImageFileName("1012");
                    break;
                case 4:
                    fname = m_vtzcImgBundle.getImageFileName("1013");
                    break;
                case 5:
                    fname = m_vtzcImgBundle.getImageFileName("1011");
                    break;
                case 6:
                    fname = m_vtzcImgBundle.getImageFileName("1010");
                    break;
                case 7:
                    fname = m_vtzcImgBundle.getImageFileName("1019");
                    break;
                case 8:
                    fname = m_vtzcImgBundle.getImageFileName("1018");
                    break;
                default:
                    // An unknown leaf state calls exitApp, and then the state-0 leaf image is
                    // still assigned and returned.
                    m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, "Unrecognized tree node state: " + state);
                    fname = m_vtzcImgBundle.getImageFileName("1009");
            }
        }
        else
        {
            switch (state)
            {
                case 0:
                    fname = m_vtzcImgBundle.getImageFileName("1025");
                    break;
                case 5:
                    fname = m_vtzcImgBundle.getImageFileName("1027");
                    break;
                case 6:
                    fname = m_vtzcImgBundle.getImageFileName("1026");
                    break;
                case 7:
                    fname = m_vtzcImgBundle.getImageFileName("1029");
                    break;
                case 8:
                    fname = m_vtzcImgBundle.getImageFileName("1027");
                    break;
                // these states fall through to the unrecognized state handling
                case 1:
                    m_vtzcImgBundle.getImageFileName("1017");
                case 2:
                    m_vtzcImgBundle.getImageFileName("1013");
                case 3:
                    m_vtzcImgBundle.getImageFileName("1012");
                case 4:
                    m_vtzcImgBundle.getImageFileName("1013");
                default:
                    m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, "Unrecognized tree node state: " + state);
                    fname = m_vtzcImgBundle.getImageFileName("1009");
            }
        }

        return getHtmlForImages(fname);
    }

    /**
     * Turns a bundle image path into a URL. In an applet, the web server codebase property is
     * placed in front of the path; in other modes, a file URL is built from a system property
     * followed by "/classes".
     */
    private String getHtmlForImages(String fname)
    {
        URL codebase = null;

        ClientRuntime crt = ClientRuntime.getDefault();

        if (crt.isApplet())
        {
            try
            {
                codebase = new URL(crt.getApplicationProperty("EMSDK_WEBSERVER_CODEBASE"));
            }
            catch (MalformedURLException e)
            {
                // A malformed codebase is only traced, and the empty-string return below follows.
                VxxtTRACE.out("VtzcReportWriter.getWebApplicationCodeBase(): MalformedURLException: " + e);
            }
            if ( codebase != null )
                return codebase.toString() + fname;
            else
                return "";
        }
        else
        {
            return "file:///" + System.getProperty("ORACLE_HOME") + "/classes" + fname;
        }
    }

    /**
     * Maps an item's type index to an icon from the second bundle and returns it as a URL. Only
     * the listed indices have icons; any other index, such as 18, calls exitApp and then falls
     * back to a default image.
     */
    private String imageFileNameFromType(int typeIndex) {
        String image = null;

        switch (typeIndex) {
            case 0:
                image = m_vtaImgBundle.getImageFileName("2105");
                break;
            case 1:
                image = m_vtaImgBundle.getImageFileName("2106");
                break;
            case 2:
                image = m_vtaImgBundle.getImageFileName("2200");
                break;
            case 3:
                image = m_vtaImgBundle.getImageFileName("2108");
                break;
            case 4:
                image = m_vtaImgBundle.getImageFileName("2112");
                break;
            case 5:
                image = m_vtaImgBundle.getImageFileName("2109");
                break;
            case 6:
                image = m_vtaImgBundle.getImageFileName("2110");
                break;
            case 7:
                image = m_vtaImgBundle.getImageFileName("2111");
                break;
            case 8:
                image = m_vtaImgBundle.getImageFileName("2157");
                break;
            case 9:
                image = m_vtaImgBundle.getImageFileName("2151");
                break;
            case 10:
                image = m_vtaImgBundle.getImageFileName("2201");
                break;
            case 11:
                image = m_vtaImgBundle.getImageFileName("2104");
                break;
            case 12:
                image = m_vtaImgBundle.getImageFileName("2103");
                break;
            case 13:
                image = m_vtaImgBundle.getImageFileName("2101");
                break;
            case 14:
                image = m_vtaImgBundle.getImageFileName("2202");
                break;
            case 15:
                image = m_vtaImgBundle.getImageFileName("2113");
                break;
            case 16:
                image = m_vtaImgBundle.getImageFileName("2150");
                break;
            case 17:
                image = m_vtaImgBundle.getImageFileName("2102");
                break;
            case 19:
                image = m_vtaImgBundle.getImageFileName("2100");
                break;
            case 25:
                image = m_vtaImgBundle.getImageFileName("2259");
                break;
            case 31:
                image = m_vtaImgBundle.getImageFileName("2121");
                break;
            case 32:
                image = m_vtaImgBundle.getImageFileName("2122");
                break;
            case 33:
                image = m_vtaImgBundle.getImageFileName("2123");
                break;
            case 167:
                image = m_vtaImgBundle.getImageFileName("1501");
                break;
            case 168:
                image = m_vtaImgBundle.getImageFileName("2000");
                break;

            default:
                m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, "Unrecognized tree node state: " + typeIndex);
                image = m_vtaImgBundle.getImageFileName("1500");

        }
        return getHtmlForImages(image);
    }

    /* Produce the details section */
    private void generateDetails(VdkReportWriter writer) {
        VtzcItem item;

        VdkReportStyle colHeaderStyle;
        VdkReportStyle diffPageStyle;

        VdkReportString field0;
        VdkReportString field1;
        VdkReportString field2;
        VdkReportString field3;
        int diffCount=0;

        try {
            // Create a column header style.
            colHeaderStyle = new VdkReportStyle("colHeader", 4);
            writer.addStyle(colHeaderStyle);

            field0 = new VdkReportString("01");
            field0.setLine(-1);
            field0.setWidth(40);
            field0.setBold(true);
            field0.setColumn(1);
            colHeaderStyle.addField(field0);

            // The bordered DiffPage style has three columns at 1, 41 and 71: attribute, left value
            // and right value.
            diffPageStyle = new VdkReportStyle("DiffPage", 4);
            diffPageStyle.setBorder(true);
            writer.addStyle(diffPageStyle);

            field1 = new VdkReportString("01");
            field1.setLine(-1);
            field1.setWidth(0);
            field1.setBold(true);
            field1.setColumn(1);
            diffPageStyle.addField(field1);

            field2 = new VdkReportString("02");
            field2.setLine(-1);
            field2.setWidth(0);
            field2.setColumn(41);
            diffPageStyle.addField(field2);

            field3 = new VdkReportString("03");
            field3.setLine(-1);
            field3.setWidth(0);
            field3.setColumn(71);
            diffPageStyle.addField(field3);

        } catch (VdkException e) {
            m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getVdkMessage().getMessage());
            return;
        }

        try {
            // The introductory message and a blank line are printed before any item, even when no
            // differences follow.
            writer.println(getMsg("7540"));
            writer.println("");

            VtzcItem rootItem = m_tree.getFirstRootChild();
            Enumeration items = m_tree.getEnumerationForReportWriter(rootItem);

            while (items.hasMoreElements())
            {
                item = (VtzcItem) items.nextElement();

                // Uses the same test as generateTree, so each hyperlink written in the tree has an
                // anchor here.
                VbzuDiffCollection vdkDiffList = m_compareCom.getCompResults(item);
                if (vdkDiffList == null || vdkDiffList.isEmpty())
                    continue;

                // Writes the anchor that the tree links to; the visible heading text is also the
                // object id string.
                field0.setValue( writer.
                                      formatHyperLinkName(deriveReferenceId(item),
                                                                          item.getDbObjId().toString()));

                writer.writeStyle("colHeader");

                //format the header
                field1.setBold(true);
                field2.setBold(true);
                field3.setBold(true);

                field1.setUnderline(true);
                field2.setUnderline(true);
                field3.setUnderline(true);

                field1.setDataJustification(2);
                field2.setDataJustification(2);
                field3.setDataJustification(2);

                field1.setValue(getMsg("7530"));
                field2.setValue(m_leftSource);
                field3.setValue(m_rightSource);

                writer.writeStyle("DiffPage");

                // Sets the border again on the shared style before the data rows.
                diffPageStyle.setBorder(true);

                //reformat the header
                field2.setBold(false);
                field3.setBold(false);

                field1.setUnderline(false);
                field2.setUnderline(false);
                field3.setUnderline(false);

                field1.setDataJustification(1);
                field2.setDataJustification(1);
                field3.setDataJustification(1);

                // Each returned row supplies at least three entries: attribute, left value and
                // right value.
                String values[][] = VtzcDbComponent.dcToValues(vdkDiffList,true);
                for (int i=0; i < values.length; i++)
                {
                    field1.setValue(values[i][0]);

                    // A blank or whitespace-only value is replaced with &nbsp; so the HTML cell is
                    // not empty; other values go through setValueWithTransform.
                    if ( values[i][1].trim().length() == 0 )
                        field2.setValue("&nbsp;");
                    else
                        field2.setValueWithTransform(values[i][1]);

                    if ( values[i][2].trim().length() == 0 )
                        field3.setValue("&nbsp;");
                    else
                        field3.setValueWithTransform(values[i][2]);

                    writer.writeStyle("DiffPage");
                }
                // Each item's table is followed by a blank line, a rule and another blank line;
                // diffCount counts the items written.
                writer.blankLine();
                writer.printRule(0, writer.getColumns() / 10, 1);
                writer.blankLine();
                diffCount++;
            }

            // When no item had difference results, a single message replaces the details.
            if (diffCount == 0)
            {
                // add set of &nbsp; for BODY_INDENT and then add msg 7532 to it
                String indent = "";
                for (int i=0; i<BODY_INDENT; i++)
                    indent = indent + "&nbsp;";
                writer.println(indent + getMsg("7532"));
            }
        }
        catch (VdkException e)
        {
            m_theApp.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.getVdkMessage().getMessage());
        }
    }

    /* Get the message from the message bundle */
    private String getMsg(String msgId)
    {
        // All three overloads read from the shared static bundle with the same false flag.
        return m_msgBundle.getMessage(msgId, false);
    }

    /* Get the message from the message bundle */
    private String getMsg(String msgId, String arg1)
    {
        // Wraps one argument into an array for the bundle's argument-taking lookup.
        Object[] args = new Object[1];
        args[0] = arg1;
        return m_msgBundle.getMessage(msgId, false, args);
    }

    /* Get the message from the message bundle */
    private String getMsg(String msgId, String arg1, String arg2)
    {
        // Wraps two arguments, kept in order, into an array for the bundle lookup.
        Object[] args = new Object[2];
        args[0] = arg1;
        args[1] = arg2;
        return m_msgBundle.getMessage(msgId, false, args);
    }

}
