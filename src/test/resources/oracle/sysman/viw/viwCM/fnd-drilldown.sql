-- What the details of a request read besides fnd-setup.sql: the release classes of repeating
-- requests (request 1003 has one, described in two languages), printer styles, post-processing
-- actions and the function that names the role of a notification.
ALTER TABLE fnd_concurrent_requests ADD hold_flag VARCHAR2(1) DEFAULT 'N';
ALTER TABLE fnd_concurrent_requests ADD parent_request_id NUMBER DEFAULT -1;
ALTER TABLE fnd_concurrent_requests ADD request_type VARCHAR2(1);
ALTER TABLE fnd_concurrent_programs ADD enabled_flag VARCHAR2(1) DEFAULT 'Y';
ALTER TABLE fnd_concurrent_programs ADD printer_name VARCHAR2(30);
CREATE OR REPLACE VIEW fnd_concurrent_programs_vl AS SELECT p.application_id, p.concurrent_program_id,
  p.concurrent_program_name, p.run_alone_flag, p.enabled_flag, p.printer_name, t.user_concurrent_program_name
  FROM fnd_concurrent_programs p, fnd_concurrent_programs_tl t
  WHERE p.application_id = t.application_id AND p.concurrent_program_id = t.concurrent_program_id AND t.language = 'US';
CREATE TABLE fnd_conc_release_classes (application_id NUMBER, release_class_id NUMBER, release_class_name VARCHAR2(20),
  date1 DATE, date2 DATE, class_type VARCHAR2(1), class_info VARCHAR2(64), owner_req_id NUMBER);
INSERT INTO fnd_conc_release_classes VALUES (101, 41, 'NIGHTLY', TRUNC(SYSDATE) - 10, NULL, 'P', '1:D:S', 1003);
CREATE TABLE fnd_conc_release_classes_tl (application_id NUMBER, release_class_id NUMBER, language VARCHAR2(4),
  description VARCHAR2(240));
INSERT INTO fnd_conc_release_classes_tl VALUES (101, 41, 'US', 'Every night'), (101, 41, 'D', 'Jede Nacht');
UPDATE fnd_concurrent_requests SET release_class_id = 41, release_class_app_id = 101, request_type = 'P'
  WHERE request_id = 1003;
CREATE TABLE fnd_printer_styles_vl (printer_style_name VARCHAR2(30), user_printer_style_name VARCHAR2(80));
INSERT INTO fnd_printer_styles_vl VALUES ('LANDSCAPE', 'Landscape');
CREATE TABLE fnd_conc_pp_actions (concurrent_request_id NUMBER, action_type NUMBER, arguments VARCHAR2(240),
  number_of_copies NUMBER, orig_system VARCHAR2(30), orig_system_id NUMBER);
CREATE SCHEMA fnd_conc_request_pkg;
CREATE ALIAS fnd_conc_request_pkg.role_info AS $$
String roleInfo(String arguments, String origSystem, java.math.BigDecimal origSystemId) { return arguments; } $$;
