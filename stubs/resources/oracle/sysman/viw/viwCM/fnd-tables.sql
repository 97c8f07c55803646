-- Stand-in for the Applications host's concurrent-manager (FND) schema that the concurrent-manager
-- reports read: its tables, the view of the programs and the function fnd_conc_request_pkg.role_info
-- (on the database stand-in a Java alias that names the role of a notification by its arguments).
-- Run it in the schema of the account the reports connect with; fnd-rows.sql adds a few rows.
CREATE TABLE fnd_product_installations (application_id NUMBER, product_version VARCHAR2(30));
CREATE TABLE fnd_application_tl (application_id NUMBER, language VARCHAR2(4), application_name VARCHAR2(240));
CREATE TABLE fnd_lookups (lookup_type VARCHAR2(30), lookup_code VARCHAR2(30), meaning VARCHAR2(80));
CREATE TABLE fnd_user (user_id NUMBER, user_name VARCHAR2(100));
CREATE TABLE fnd_concurrent_queues (application_id NUMBER, concurrent_queue_id NUMBER,
  concurrent_queue_name VARCHAR2(30), manager_type VARCHAR2(30), node_name VARCHAR2(30),
  max_processes NUMBER, running_processes NUMBER);
CREATE TABLE fnd_concurrent_queues_tl (application_id NUMBER, concurrent_queue_id NUMBER, language VARCHAR2(4),
  user_concurrent_queue_name VARCHAR2(240));
CREATE TABLE fnd_concurrent_processes (concurrent_process_id NUMBER, queue_application_id NUMBER,
  concurrent_queue_id NUMBER, process_start_date DATE, process_status_code VARCHAR2(1), last_update_date DATE);
CREATE TABLE fnd_concurrent_programs (application_id NUMBER, concurrent_program_id NUMBER,
  concurrent_program_name VARCHAR2(30), run_alone_flag VARCHAR2(1), enabled_flag VARCHAR2(1) DEFAULT 'Y',
  printer_name VARCHAR2(30));
CREATE TABLE fnd_concurrent_programs_tl (application_id NUMBER, concurrent_program_id NUMBER, language VARCHAR2(4),
  user_concurrent_program_name VARCHAR2(240));
CREATE VIEW fnd_concurrent_programs_vl AS SELECT p.application_id, p.concurrent_program_id,
  p.concurrent_program_name, p.run_alone_flag, p.enabled_flag, p.printer_name, t.user_concurrent_program_name
  FROM fnd_concurrent_programs p, fnd_concurrent_programs_tl t
  WHERE p.application_id = t.application_id AND p.concurrent_program_id = t.concurrent_program_id AND t.language = 'US';
CREATE TABLE fnd_concurrent_requests (request_id NUMBER, request_date DATE, requested_by NUMBER,
  phase_code VARCHAR2(1), status_code VARCHAR2(1), priority NUMBER, requested_start_date DATE,
  program_application_id NUMBER, concurrent_program_id NUMBER, actual_start_date DATE,
  actual_completion_date DATE, controlling_manager NUMBER, argument_text VARCHAR2(240),
  completion_text VARCHAR2(240), queue_method_code VARCHAR2(1), single_thread_flag VARCHAR2(1),
  crm_release_date DATE, description VARCHAR2(240), nls_language VARCHAR2(30), number_of_copies NUMBER,
  print_style VARCHAR2(30), printer VARCHAR2(30), notify_on_pp_error VARCHAR2(255), release_class_id NUMBER,
  release_class_app_id NUMBER, queue_application_id NUMBER, concurrent_queue_id NUMBER,
  request_limit VARCHAR2(1), resubmit_interval NUMBER, hold_flag VARCHAR2(1) DEFAULT 'N',
  parent_request_id NUMBER DEFAULT -1, request_type VARCHAR2(1));
CREATE TABLE fnd_conc_release_classes (application_id NUMBER, release_class_id NUMBER, release_class_name VARCHAR2(20),
  date1 DATE, date2 DATE, class_type VARCHAR2(1), class_info VARCHAR2(64), owner_req_id NUMBER);
CREATE TABLE fnd_conc_release_classes_tl (application_id NUMBER, release_class_id NUMBER, language VARCHAR2(4),
  description VARCHAR2(240));
CREATE TABLE fnd_printer_styles_vl (printer_style_name VARCHAR2(30), user_printer_style_name VARCHAR2(80));
CREATE TABLE fnd_conc_pp_actions (concurrent_request_id NUMBER, action_type NUMBER, arguments VARCHAR2(240),
  number_of_copies NUMBER, orig_system VARCHAR2(30), orig_system_id NUMBER);
CREATE SCHEMA fnd_conc_request_pkg;
CREATE ALIAS fnd_conc_request_pkg.role_info AS $$
String roleInfo(String arguments, String origSystem, java.math.BigDecimal origSystemId) { return arguments; } $$;
