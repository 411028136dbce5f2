/*
 * Holds one agent's contact record read from JSON: Gson fills each private field from the key in
 * its @SerializedName, and callers read eight of the thirteen fields through getters. equals and
 * hashCode both walk all thirteen fields in the same order, so two records built from the same
 * data are equal and hash alike.
 */
package com.privilia.main_activity.tabs.policy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AgentData {

    @Expose
    @SerializedName("agent_middle_name")
    private var agentMiddleName: String? = null

    @Expose
    @SerializedName("portrait_url")
    private var portraitUrl: String? = null

    @Expose
    @SerializedName("office_state")
    private var officeState: String? = null

    @Expose
    @SerializedName("agent_last_name")
    private var agentLastName: String? = null

    @Expose
    @SerializedName("email_addr")
    private var emailAddr: String? = null

    @Expose
    @SerializedName("office_zipcode")
    private var officeZipcode: String? = null

    @Expose
    @SerializedName("office_phone")
    private var officePhone: String? = null

    @Expose
    @SerializedName("secondary_number")
    private var secondaryNumber: String? = null

    @Expose
    @SerializedName("office_addr2")
    private var officeAddr2: String? = null

    @Expose
    @SerializedName("office_city")
    private var officeCity: String? = null

    @Expose
    @SerializedName("office_addr1")
    private var officeAddr1: String? = null

    @Expose
    @SerializedName("agent_first_name")
    private var agentFirstName: String? = null

    @Expose
    @SerializedName("id")
    private var id: String? = null

    /**
     * Only eight fields have getters; middle name, zipcode, secondary number, second address line
     * and id appear only in toString, equals and hashCode.
     */
    fun getAgentFirstName(): String? {
        return agentFirstName
    }

    fun getAgentLastName(): String? {
        return agentLastName
    }

    fun getEmailAddr(): String? {
        return emailAddr
    }

    fun getOfficeAddr1(): String? {
        return officeAddr1
    }

    fun getOfficeCity(): String? {
        return officeCity
    }

    fun getOfficePhone(): String? {
        return officePhone
    }

    fun getOfficeState(): String? {
        return officeState
    }

    fun getPortraitUrl(): String? {
        return portraitUrl
    }

    override fun toString(): String {
        return "AgentData(agentMiddleName=$agentMiddleName, portraitUrl=$portraitUrl, " +
                "officeState=$officeState, agentLastName=$agentLastName, emailAddr=$emailAddr, " +
                "officeZipcode=$officeZipcode, officePhone=$officePhone, secondaryNumber=$secondaryNumber, " +
                "officeAddr2=$officeAddr2, officeCity=$officeCity, officeAddr1=$officeAddr1, " +
                "agentFirstName=$agentFirstName, id=$id)"
    }

    /**
     * Equal only when all thirteen fields match, null matching null; the first mismatch returns
     * false, and the identity check skips the walk for the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AgentData) {
            return false
        }
        if (agentMiddleName != other.agentMiddleName) {
            return false
        }
        if (portraitUrl != other.portraitUrl) {
            return false
        }
        if (officeState != other.officeState) {
            return false
        }
        if (agentLastName != other.agentLastName) {
            return false
        }
        if (emailAddr != other.emailAddr) {
            return false
        }
        if (officeZipcode != other.officeZipcode) {
            return false
        }
        if (officePhone != other.officePhone) {
            return false
        }
        if (secondaryNumber != other.secondaryNumber) {
            return false
        }
        if (officeAddr2 != other.officeAddr2) {
            return false
        }
        if (officeCity != other.officeCity) {
            return false
        }
        if (officeAddr1 != other.officeAddr1) {
            return false
        }
        if (agentFirstName != other.agentFirstName) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from the first field's hash (0 for null), then for each later field multiplies by
        // 31 and adds that field's hash; Int overflow wraps silently.
        var result = agentMiddleName?.hashCode() ?: 0
        result = result * 31 + (portraitUrl?.hashCode() ?: 0)
        result = result * 31 + (officeState?.hashCode() ?: 0)
        result = result * 31 + (agentLastName?.hashCode() ?: 0)
        result = result * 31 + (emailAddr?.hashCode() ?: 0)
        result = result * 31 + (officeZipcode?.hashCode() ?: 0)
        result = result * 31 + (officePhone?.hashCode() ?: 0)
        result = result * 31 + (secondaryNumber?.hashCode() ?: 0)
        result = result * 31 + (officeAddr2?.hashCode() ?: 0)
        result = result * 31 + (officeCity?.hashCode() ?: 0)
        result = result * 31 + (officeAddr1?.hashCode() ?: 0)
        result = result * 31 + (agentFirstName?.hashCode() ?: 0)
        // Example: with only id set to "a", every earlier step is 0 * 31 + 0, so the result is 97;
        // with only agentMiddleName set to "a", that 97 is multiplied by 31 twelve times and
        // wraps.
        result = result * 31 + (id?.hashCode() ?: 0)
        return result
    }
}
