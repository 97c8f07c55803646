# Stand-in for the OraTcl shell's database commands: the ora* commands that the generated change scripts call.
#
# Run by the launchers oratclsh/ocm_oratclsh beside this file:  tclsh oratcl.tcl SCRIPT ?ARG ...?
# It defines the commands below, then sources SCRIPT with argv holding the ARGs.
#
# Each logon starts one session of the database stand-in as a coprocess,
#     java -cp $ORATCL_CLASSPATH [-Doracle.sysman.settings=$ORATCL_SETTINGS] oracle.sysman.vdb.VdbTclBridge
# and passes the SQL to it (request and reply lines: see VdbTclBridge).
#
# Environment read:
#   ORATCL_CLASSPATH  class path of the bridge (set by the launchers)
#   ORATCL_SETTINGS   settings file of the stand-ins for the bridge (default: the bridge's own default,
#                     standin.properties in the working directory)
#   NLS_LANG          its character set (after the ".") is the agent character set: the script file
#                     is read and the output written in it (default: the system encoding)
#   SMP_USER, SMP_PASSWORD, SMP_DB_ADDRESS  user, password and service of a script run with the
#                     connect string "agent" (globals SMP_USER, SMP_PASSWORD and oramsg(db_address))
#
# oramsg(rc) after a command: 0 when it worked, the number of the row fetched after orafetch
# (1, 2, ...; 0 when no row is left), minus the ORA error number when the database failed;
# oramsg(errortxt) holds the ORA-nnnnn text of that error, else "".
# orasql, oralogon, orachangeuser, oracommit and oraroll raise a Tcl error when the database
# fails; orafetch, oraplexec and oramovelong only set oramsg.

namespace eval oratcl {
    variable logons      ;# logon handle -> channel of its bridge
    variable fetched     ;# cursor handle -> rows fetched since its last orasql
    variable count 0
}

# The Tcl encoding of an Oracle character set name.
proc oratcl::encodingOf {charset} {
    switch -- [string toupper $charset] {
        UTF8 - AL32UTF8 { return utf-8 }
        WE8ISO8859P1    { return iso8859-1 }
        US7ASCII        { return ascii }
    }
    if {[lsearch -exact [encoding names] [string tolower $charset]] >= 0} {
        return [string tolower $charset]
    }
    return [encoding system]
}

if {[info exists env(NLS_LANG)] && [string last . $env(NLS_LANG)] >= 0} {
    set oramsg(agent_characterset) [string range $env(NLS_LANG) [expr {[string last . $env(NLS_LANG)] + 1}] end]
} else {
    set oramsg(agent_characterset) [encoding system]
}
set oramsg(rc) 0
set oramsg(errortxt) ""
if {[info exists env(SMP_USER)]} { set SMP_USER $env(SMP_USER) }
if {[info exists env(SMP_PASSWORD)]} { set SMP_PASSWORD $env(SMP_PASSWORD) }
if {[info exists env(SMP_DB_ADDRESS)]} { set oramsg(db_address) $env(SMP_DB_ADDRESS) }

# Sends one request to a bridge and returns its reply fields; sets oramsg from the reply.
proc oratcl::call {chan args} {
    global oramsg
    set fields {}
    foreach arg $args {
        lappend fields [string map {\\ \\\\ \n \\n \r \\r \t \\t} $arg]
    }
    if {[catch {puts $chan [join $fields \t]; flush $chan}] || [gets $chan line] < 0} {
        set reply [list ERR 3113 "ORA-03113: end-of-file on communication channel"]
    } else {
        set reply {}
        foreach field [split $line \t] {
            lappend reply [string map {\\\\ \\ \\n \n \\r \r \\t \t} $field]
        }
    }
    if {[lindex $reply 0] eq "ERR"} {
        set oramsg(rc) [expr {-[lindex $reply 1]}]
        set oramsg(errortxt) [lindex $reply 2]
    } else {
        set oramsg(rc) 0
        set oramsg(errortxt) ""
    }
    return $reply
}

# As oratcl::call, raising the database error as a Tcl error.
proc oratcl::must {chan args} {
    set reply [oratcl::call $chan {*}$args]
    if {[lindex $reply 0] eq "ERR"} {
        return -code error [lindex $reply 2]
    }
    return $reply
}

# The bridge channel of a logon handle (oratclN) or of a cursor handle (oratclN.M).
proc oratcl::channel {handle} {
    variable logons
    set logon [lindex [split $handle .] 0]
    if {![info exists logons($logon)]} {
        return -code error "invalid handle $handle"
    }
    return $logons($logon)
}

proc oratcl::cursorOf {handle} {
    set parts [split $handle .]
    if {[llength $parts] != 2} {
        return -code error "invalid cursor handle $handle"
    }
    return [lindex $parts 1]
}

# oralogon connect_str ?role?  Logs on as user/password@service; returns a logon handle.
proc oralogon {connect {role NORMAL}} {
    global env
    variable ::oratcl::logons
    set command [list java -cp $env(ORATCL_CLASSPATH)]
    if {[info exists env(ORATCL_SETTINGS)]} {
        lappend command -Doracle.sysman.settings=$env(ORATCL_SETTINGS)
    }
    lappend command oracle.sysman.vdb.VdbTclBridge 2>@stderr
    set chan [open |$command r+]
    fconfigure $chan -encoding utf-8 -translation lf -buffering line
    if {[catch {oratcl::must $chan LOGON $connect $role} err]} {
        catch {close $chan}
        return -code error $err
    }
    set handle oratcl[incr ::oratcl::count]
    set logons($handle) $chan
    return $handle
}

# The stand-in keeps no cache of logons: the uncached logon is the same.
interp alias {} oralogon_uncached {} oralogon

# oralogoff logon_handle  Commits and ends the session.
proc oralogoff {handle} {
    variable ::oratcl::logons
    set chan [oratcl::channel $handle]
    unset logons($handle)
    set code [catch {oratcl::must $chan LOGOFF} err]
    catch {close $chan}
    return -code $code $err
}

interp alias {} oralogoff_uncached {} oralogoff

# oraopen logon_handle  Returns a new cursor handle of the logon.
proc oraopen {handle} {
    set reply [oratcl::must [oratcl::channel $handle] OPEN]
    return $handle.[lindex $reply 1]
}

proc oraclose {cursor} {
    oratcl::must [oratcl::channel $cursor] CLOSE [oratcl::cursorOf $cursor]
    return 0
}

# oraautocom cursor on|off  Commits each statement by itself (on, as a new logon does) or not (off).
proc oraautocom {cursor state} {
    oratcl::must [oratcl::channel $cursor] AUTOCOMMIT $state
    return 0
}

# orasql cursor sql  Runs a statement; a query's rows are then fetched with orafetch.
proc orasql {cursor sql} {
    set ::oratcl::fetched($cursor) 0
    oratcl::must [oratcl::channel $cursor] SQL [oratcl::cursorOf $cursor] $sql
    return 0
}

# orafetch cursor  Returns the next row as a list (empty when none is left).
proc orafetch {cursor} {
    global oramsg
    variable ::oratcl::fetched
    set cur [oratcl::cursorOf $cursor]
    set reply [oratcl::call [oratcl::channel $cursor] FETCH $cur]
    switch -- [lindex $reply 0] {
        ROW {
            set oramsg(rc) [incr fetched($cursor)]
            return [lrange $reply 1 end]
        }
        END {
            set fetched($cursor) 0
        }
    }
    return {}
}

# oraplexec cursor block  Runs a PL/SQL block.
proc oraplexec {cursor block} {
    global oramsg
    oratcl::call [oratcl::channel $cursor] PLEXEC [oratcl::cursorOf $cursor] $block
    return $oramsg(rc)
}

# oramovelong cursor select insert commit_interval  Copies the rows of select into insert
# (binds :1, :2, ... for its columns); returns 0 when done, else minus the ORA error number.
proc oramovelong {cursor select insert interval} {
    global oramsg
    oratcl::call [oratcl::channel $cursor] MOVELONG [oratcl::cursorOf $cursor] $select $insert $interval
    return $oramsg(rc)
}

proc oracommit {cursor} {
    oratcl::must [oratcl::channel $cursor] COMMIT
    return 0
}

proc oraroll {cursor} {
    oratcl::must [oratcl::channel $cursor] ROLLBACK
    return 0
}

# orachangeuser cursor name  Makes the statements of the session work as user name.
proc orachangeuser {cursor name} {
    oratcl::must [oratcl::channel $cursor] USER $name
    return 0
}

# orainfo  Returns {tcl_version process_id job_status_channel}.
proc orainfo {} {
    return [list [info patchlevel] [pid] stdout]
}

# orajobstat address message  Reports a job status message on the channel orainfo names.
proc orajobstat {address message} {
    puts $address $message
    flush $address
}

# orafail message  Ends the script as failed.
proc orafail {message} {
    flush stdout
    puts stderr $message
    exit 1
}

# convertin/convertout charset text  Tcl holds text in Unicode and the channels encode it, so the
# conversion between the agent character set and the database keeps what the character set can hold.
proc convertin {charset text} {
    set enc [oratcl::encodingOf $charset]
    return [encoding convertfrom $enc [encoding convertto $enc $text]]
}

interp alias {} convertout {} convertin

if {$argc < 1} {
    puts stderr "usage: oratclsh SCRIPT ?ARG ...?"
    exit 2
}
set oratcl::encoding [oratcl::encodingOf $oramsg(agent_characterset)]
fconfigure stdout -encoding $oratcl::encoding
fconfigure stderr -encoding $oratcl::encoding
set argv0 [lindex $argv 0]
set argv [lrange $argv 1 end]
set argc [llength $argv]
source -encoding $oratcl::encoding $argv0
