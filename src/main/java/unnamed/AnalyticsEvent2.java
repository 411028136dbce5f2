package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each constant carries a fixed numeric code that getValue returns. The codes are not contiguous
 * and do not match ordinal(), so use getValue wherever the number matters. Nothing here checks
 * that codes are unique.
 */
public enum AnalyticsEvent2 {

    app_launch(0),
    app_upgrade(1),
    app_boot(2),
    app_shut(3),
    app_crash(4),
    files_queue_list_inconsistency(5),
    debug(6),

    trip_stop_manual(7),

    trip_stop(8),
    trip_start(9),
    speed_start(10),
    speed_start_dist(11),
    speed_prolong_seq(12),
    speed_stop_no_loc_fetch(13),
    speed_stop_false_alarm(14),
    speed_stop_trip_started(15),


    /**
     * The codes skip 16 and go from 15 straight to 17.
     */
    polling_cur_geo_upd(17),
    polling_end_geo_upd(18),
    trip_end_geo_upd(19),
    speed_cur_geo_upd(20),
    app_first_launch(21),
    geo_action_first_launch(22),
    geo_action_upgrade_app(23),
    geo_action_reg_end_upon_boot(24),
    geo_action_reg_cur_upon_boot(25),
    geo_action_f_loc_upd_or_readding(26),
    geo_callback_add_error(27),
    geo_callback_added(28),
    geo_callback_removed(29),
    geo_callback_remove_error(30),
    geo_callback_connection_error(31),
    geo_happened_trip_detection_suspended(32),
    ping_file_create_failed(33),
    app_error(34),
    app_gpls_error(35),
    polling_fetch_err(36),
    file_wrong_size(37),
    app_lost_net_loc(38),
    app_login_error(39),

    bt_connected(40),
    app_exit_reason(41),
    /**
     * The codes skip 42 to 45. Further gaps follow, so never derive a code by counting constants.
     */
    app_login_request(46),
    app_login_success(47),
    app_gps_disabled(52),
    app_gps_enabled(53),
    geo_transition(54),
    app_battery_low(59),
    app_periodic_status(60),
    app_create_trail(62),
    app_compensation_request(64),
    app_low_memory(65),
    app_disable_net_loc(70),
    app_disable_data(71),
    app_disable_wifi(72),
    app_enable_net_loc(73),
    app_enable_data(74),
    app_enable_wifi(75),
    file_upload_count(77),

    file_upload_ok(78),
    file_upload_failed(79),
    gpls_error(80),
    display_state_changed(91),
    server_request_fail(93),
    app_battery_normal(95),
    pause_trip_detection(96),
    negative_time_offset(98),
    memory_status(99),
    app_polling_gap(100),
    app_timezone_change(102),
    app_time_change(103),
    bg_data_restricted(107),
    phone_calls_list(110),
    termination_check(111),
    permission(114),
    invalid_score(115),
    response_not_valid(116),
    sync_data_ok(117),
    sync_data_fail(118),
    step_detector(119),
    gps_update_mode(120),
    gps(121),
    sdk_bg_refresh(122),
    track_method(124),
    wakelock_problems(125),
    psm(126),
    sdk_acn_state(129),

    screen_state(150),
    lock_state(151),
    foreground_state_change(152),
    activity_recognition_logging(174),

    submit_fcm_token(180),
    remote_push_received(181),

    /**
     * The codes from 200 to 224 form the block of cd_ constants.
     */
    cd_generic_event(200),
    cd_gps_candidate_confirmed(201),
    cd_in_trip(202),
    cd_collect_data_for_report(203),
    cd_get_resp_from_report_api(204),
    cd_upload_raw_data(205),
    cd_collects_extension_data(206),
    cd_response_from_extension_api(207),
    cd_sent_notification_to_hosting_app(208),
    cd_receive_update_from_hosting_app(209),
    cd_processing_end(210),
    cd_call_simulate_sdk_api(211),
    cd_api_call_failed(212),
    cd_file_upload_failed(213),
    cd_enter_mobile_only_mode(214),
    cd_delay_trip_end(215),
    cd_acn_notification_displayed(220),
    cd_acn_notification_removed_on_expire(221),

    policy_link(250),
    survey_link(251),
    temrs_accept(252),

    picture(260),


    rate_app_choice(270),
    rate_now_choice(271),
    transition_api(272),
    freq_loc_sync(273),
    freq_loc_vicinity(274),
    locale(275),
    rewards_state(276),
    discount_state(277),
    permissions(278),
    location_dialog(279),
    ui_customization(280),
    bat_optimize(281),
    forever_foreground_service(282),
    wifi_data_collection_sync(284),
    notifications(285),
    local_push_scheduled(286),
    local_push_removed(287),
    core_config_request(290),
    app_config_request(291),
    transportation_mode_change_intrip(300),
    transportation_mode_change(301),
    business_trip(302),
    standby_reset(303),
    charging(304),
    logout(305),
    root(306),
    odometer_capture(307),
    odometer_captured(308),
    odometer_submit(309),
    odometer_submited(310),
    update_prompt(311),
    install_prompt_presented(312),
    update_available(313),
    ble_tag_connected(314),
    ble_tag_disconnected(315),
    ble_tag_command(316),
    ble_tag_assigned(317),
    ble_tag_deleted(318),


    /**
     * These codes jump from 318 to 500.
     */
    develop(500),
    lock_ext(501),
    lock_basic(502),

    /**
     * Codes from 999 upward follow, including a geofence group at 1100 to 1103.
     */
    notification(999),
    trip_start_validation_and_data_collect(1001),
    trip_not_valid_discard_data(1002),
    trip_detected_continue_recording(1003),
    trip_finished(1004),
    geofence_set(1100),
    geofence_event(1101),
    geofence_status(1102),
    geofence_remove(1103);


    private final int value;

    /**
     * Built once from values(), so the entries are in declaration order, not numeric code order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    AnalyticsEvent2(int value) {
        this.value = value;
    }

    /**
     * Returns the code given to the constructor, which stays fixed for the life of the constant.
     */
    public final int getValue() {
        return this.value;
    }
}
