/*
 * Builds a column editor over one back-end table: onCreatePage lays out the list, fields and
 * buttons once, initializePage reloads the list from the table, a list selection copies that
 * column into the fields, and Add or Change turns the fields into column differences. Every lookup
 * calls getColumns again rather than caching, so the list and the lookups see the same back-end
 * state. A successful apply marks the page modified and reloads the list. The constructor calls
 * setObject, so m_obj is set before any page method runs.
 */
package oracle.sysman.vto.vtos;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbos.VbosTable;
import oracle.sysman.vbo.vbos.VbosTableHelper;
import oracle.sysman.vbo.vbos.VbosTableImpl;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDatatypeDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuUniquenessException;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxWeightedGridLayout;
import oracle.sysman.vxx.VxxDatatypeConstants;

/**
 * The columns of a table: the list of its columns, and fields to add a column or change a
 * column's data type, size, scale and nullability. Each Add or Change goes into the back-end
 * table at once as column differences (applyDiffs), so the table's modifications
 * (getObjectMods) hold them from then on.
 */
public class VtosTableColumnsPage extends VtoDBPropertyPage implements ActionListener, ItemListener
{
    private static MessageBundle m_vtosMsgBundle = new MessageBundle("Vtos");

    /**
     * Narrowed from the object handed in; all column reads and applyDiffs calls go to it.
     */
    private VbosTable   m_obj;
    private LWList      m_list;
    private LWTextField m_name;
    private LWChoice    m_type;
    private LWTextField m_size;
    private LWTextField m_scale;
    private LWCheckbox  m_notNull;
    private PushButton  m_addButton;
    private PushButton  m_changeButton;

    public VtosTableColumnsPage(VboObject obj)
    {
        super(m_vtosMsgBundle.getMessage("5001", false));
        setObject(obj);
    }

    public void setObject(VboObject object)
    {
        m_obj = VbosTableHelper.narrow(object);
    }

    protected VboObject getObject()
    {
        return m_obj;
    }

    protected void onCreatePage()
    {
        setLayout(new BorderLayout());
        m_list = new LWList(8, false);
        m_list.addItemListener(this);
        add(m_list, BorderLayout.CENTER);

        EwtContainer fields = new EwtContainer();
        fields.setLayout(new VtxWeightedGridLayout(6, 2, new int[] { 1, 2 }));
        m_name = new LWTextField();
        m_type = new LWChoice();
        // Fills the choice until typeIndexToName returns null, so items follow type index order;
        // actionPerformed maps the selected name back with typeNameToIndex.
        for (int i = 0; VxxDatatypeConstants.typeIndexToName(i) != null; i++)
            m_type.addItem(VxxDatatypeConstants.typeIndexToName(i));
        m_size = new LWTextField();
        m_scale = new LWTextField();
        addField(fields, "5002", m_name);
        addField(fields, "5003", m_type);
        addField(fields, "5004", m_size);
        addField(fields, "5005", m_scale);
        // Empty labels fill the first column of the checkbox and button rows, so the six rows of
        // the grid keep label and field side by side.
        fields.add(new LWLabel(""));
        m_notNull = new LWCheckbox(m_vtosMsgBundle.getMessage("5006", false));
        fields.add(m_notNull);
        EwtContainer buttons = new EwtContainer();
        m_addButton = new PushButton(m_vtosMsgBundle.getMessage("5007", false));
        m_addButton.addActionListener(this);
        m_changeButton = new PushButton(m_vtosMsgBundle.getMessage("5008", false));
        m_changeButton.addActionListener(this);
        buttons.add(m_addButton);
        buttons.add(m_changeButton);
        fields.add(new LWLabel(""));
        fields.add(buttons);
        add(fields, BorderLayout.SOUTH);
    }

    private void addField(EwtContainer fields, String labelKey, java.awt.Component field)
    {
        LWLabel label = new LWLabel(m_vtosMsgBundle.getMessage(labelKey, false), 1);
        label.setLabelFor(field);
        fields.add(label);
        fields.add(field);
    }

    protected void initializePage()
    {
        // Clearing first keeps list index equal to the index into getColumns, which
        // itemStateChanged depends on.
        m_list.removeAllItems();
        VbosTableImpl.Column[] cols = columns();
        for (int i = 0; i < cols.length; i++)
            m_list.addItem(cols[i].name + "  " + cols[i].typeText() + (cols[i].nullable ? "" : "  NOT NULL"));
    }

    private VbosTableImpl.Column[] columns()
    {
        try
        {
            // Re-read on every call, so a column added through applyDiffs shows up on the next
            // call.
            return m_obj.getColumns();
        }
        catch (VboInsufficientInitException e)
        {
            // On failure the error is reported and an empty array returned, so the list empties
            // and column() finds nothing.
            reportError(m_vtosMsgBundle.getMessage("5015", false), null, e);
            return new VbosTableImpl.Column[0];
        }
    }

    private VbosTableImpl.Column column(String name)
    {
        VbosTableImpl.Column[] cols = columns();
        // Exact, case-sensitive match; actionPerformed uppercases the typed name before calling
        // this.
        for (int i = 0; i < cols.length; i++)
            if (cols[i].name.equals(name))
                return cols[i];
        return null;
    }

    /** A selected column fills the fields. */
    public void itemStateChanged(ItemEvent e)
    {
        int i = m_list.getSelectedIndex();
        VbosTableImpl.Column[] cols = columns();
        // Guards both no selection (-1) and a list longer than the freshly read columns.
        if (i < 0 || i >= cols.length)
            return;
        VbosTableImpl.Column c = cols[i];
        m_name.setText(c.name);
        m_type.select(c.datatype);
        // NUMBER shows its precision, length types their length, anything else nothing; e.g.
        // VARCHAR2 of length 30 gives "30", DATE gives an empty field.
        int size = c.datatype.equals("NUMBER") ? c.precision : hasLength(c.datatype) ? c.length : 0;
        m_size.setText(size > 0 ? Integer.toString(size) : "");
        m_scale.setText(c.datatype.equals("NUMBER") && c.scale > 0 ? Integer.toString(c.scale) : "");
        m_notNull.setState(!c.nullable);
    }

    private static boolean hasLength(String type)
    {
        return type.equals("VARCHAR2") || type.equals("CHAR") || type.equals("NVARCHAR2") || type.equals("NCHAR")
            || type.equals("RAW") || type.equals("VARCHAR");
    }

    /** Add adds the column named in the fields; Change changes it. */
    public void actionPerformed(ActionEvent e)
    {
        // Any source other than the Add button is handled as Change.
        boolean add = e.getSource() == m_addButton;
        // Trimmed and uppercased, so " emp_id" is looked up and written as "EMP_ID".
        String name = m_name.getText().trim().toUpperCase();
        if (name.length() == 0)
        {
            reportError(m_vtosMsgBundle.getMessage("5009", false), null, null);
            return;
        }
        // Add requires the column to be absent and Change requires it to exist; each failing case
        // reports and stops before any diff is built.
        VbosTableImpl.Column old = column(name);
        if (add && old != null)
        {
            reportError(m_vtosMsgBundle.getMessage("5010", false, new Object[] { name }), null, null);
            return;
        }
        if (!add && old == null)
        {
            reportError(m_vtosMsgBundle.getMessage("5011", false, new Object[] { name }), null, null);
            return;
        }
        String type = m_type.getSelectedItem();
        int size, scale;
        try
        {
            size = number(m_size.getText());
            scale = number(m_scale.getText());
        }
        catch (NumberFormatException ex)
        {
            reportError(m_vtosMsgBundle.getMessage("5012", false), null, null);
            return;
        }
        // Length types need a positive size; NUMBER and the rest may leave it empty (0).
        if (hasLength(type) && size <= 0)
        {
            reportError(m_vtosMsgBundle.getMessage("5013", false, new Object[] { type }), null, null);
            return;
        }

        // the new type, as its SQL is written
        VbosTableImpl.Column typed = new VbosTableImpl.Column();
        typed.datatype = type;
        // The size goes into both fields so typeText can be compared against the old column
        // whichever kind the type is.
        typed.length = typed.precision = size;
        typed.scale = scale;
        VbzuDiffCollection diffs = new VbzuDiffCollection();
        try
        {
            if (add)
                diffs.insert(new VbzuDiffEntry(VbzuDiffAttribute.EXISTENCE, VbzuDiffSubobject.COLUMN, name,
                                               new VbzuBoolDiffValue(true)));
            // A new column always gets a datatype entry; a changed one only when its type text
            // differs. Missing size and scale are sent as -1; e.g. NUMBER with size 0 and scale 2
            // sends -1, -1, because scale is kept only when a size is given.
            if (add || !typed.typeText().equals(old.typeText()))
                diffs.insert(new VbzuDiffEntry(VbzuDiffAttribute.COLUMN_DATATYPE, VbzuDiffSubobject.COLUMN, name,
                    new VbzuDatatypeDiffValue(VxxDatatypeConstants.typeNameToIndex(type), size > 0 ? size : -1,
                                              size > 0 && type.equals("NUMBER") ? scale : -1)));
            // For Add the entry is made only when Not Null is checked; for Change only when the
            // checkbox disagrees with the column, e.g. a nullable column with the box checked gets
            // NULLABLE false.
            if (m_notNull.getState() == (add || old.nullable))
                diffs.insert(new VbzuDiffEntry(VbzuDiffAttribute.NULLABLE, VbzuDiffSubobject.COLUMN, name,
                                               new VbzuBoolDiffValue(!m_notNull.getState())));
            // Nothing differs, so nothing is applied and the page stays unmodified.
            if (diffs.isEmpty())
                return;
            // The diffs go over as bytes and come back as the entries the table did not apply.
            VbzuDiffCollection notApplied = VbzuDiffCollection.fromByteArray(m_obj.applyDiffs(diffs.toByteArray()));
            if (!notApplied.isEmpty())
                reportError(m_vtosMsgBundle.getMessage("5014", false, new Object[] { name }), null, null);
            // Runs even after a partial failure, since other entries of the same collection may
            // have been applied.
            setModified(true, true);
            initializePage();
        }
        catch (VbzuUniquenessException ex)
        {
            // one entry of each attribute only
        }
        catch (VboInsufficientInitException ex)
        {
            reportError(m_vtosMsgBundle.getMessage("5014", false, new Object[] { name }), null, ex);
        }
    }

    /** A whole number typed in a field; an empty field is 0. */
    private static int number(String text)
    {
        // An empty field reads as 0, which the diff code turns into -1 (no size); a negative
        // number is rejected like non-digits.
        text = text.trim();
        if (text.length() == 0)
            return 0;
        int n = Integer.parseInt(text);
        if (n < 0)
            throw new NumberFormatException(text);
        return n;
    }
}
