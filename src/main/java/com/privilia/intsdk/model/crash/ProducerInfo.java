/*
 * Describes the software that produced a crash report. App version, build and producer name come
 * from the caller; the OS and three version strings are fixed constants written by the apply
 * methods. Nothing here reads the fields back; they exist for Gson output.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProducerInfo {

    public ProducerInfo() {
    }

    public ProducerInfo(int unused) {
    }


    @Expose
    @SerializedName("app_ver")
    private String appVer;

    @Expose
    @SerializedName("os")
    private String os;

    @Expose
    @SerializedName("crash_algo_simulator_version")
    private String crashAlgoSimulatorVersion;

    @Expose
    @SerializedName("producer_name")
    private String producerName;

    @Expose
    @SerializedName("app_build")
    private Integer appBuild;

    @Expose
    @SerializedName("java_sim_producer_version")
    private String javaSimProducerVersion;

    @Expose
    @SerializedName("crash_algo_spec_version")
    private String crashAlgoSpecVersion;

    public final void setAppBuild(Integer appBuild) {
        this.appBuild = appBuild;
    }

    public final void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    /**
     * The apply methods take no input and must be called one by one. Until then each field stays
     * null and is missing from default Gson output, and calling one again rewrites the same
     * constant.
     */
    public final void applyCrashAlgoSimulatorVersion() {
        this.crashAlgoSimulatorVersion = "1.0.4";
    }

    public final void applyCrashAlgoSpecVersion() {
        this.crashAlgoSpecVersion = "1.2.8";
    }

    public final void applyJavaSimProducerVersion() {
        this.javaSimProducerVersion = "1.0.6";
    }

    /**
     * os is not read from the device; once applied it is always the literal android.
     */
    public final void applyOs() {
        this.os = "android";
    }

    public final void setProducerName(String producerName) {
        this.producerName = producerName;
    }
}
