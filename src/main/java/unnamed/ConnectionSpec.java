/*
 * Describes how a socket connection may be set up: whether TLS is used, which cipher suites and
 * TLS versions are allowed, and whether TLS extensions are supported. Equality, hashing and
 * toString look at the arrays only when tls is true, so every cleartext spec equals CLEARTEXT. A
 * null array means no restriction: toString prints it as all enabled, and isCompatible accepts any
 * socket for it. The static block builds its specs through Builder from named suite and version
 * constants.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
	public static final ConnectionSpec MODERN_TLS;
	public static final ConnectionSpec CLEARTEXT;
	/**
	 * When false, the other three fields are ignored by equals, hashCode, toString and
	 * isCompatible.
	 */
	public final boolean tls;
	public final boolean supportsTlsExtensions;
	public final String[] cipherSuites;
	public final String[] tlsVersions;

	public ConnectionSpec(boolean tls, boolean supportsTlsExtensions, String[] cipherSuites, String[] tlsVersions) {
		this.tls = tls;
		this.supportsTlsExtensions = supportsTlsExtensions;
		this.cipherSuites = cipherSuites;
		this.tlsVersions = tlsVersions;
	}

	@Override
	public final boolean equals(Object other) {
		// The type check runs before the identity check, so a null argument returns false.
		if (!(other instanceof ConnectionSpec)) {
			return false;
		}

		if (other == this) {
			return true;
		}

		ConnectionSpec that = (ConnectionSpec) other;
		if (this.tls != that.tls) {
			return false;
		}

		// Arrays are compared element by element in order, so the same suites in a different order
		// make two specs unequal.
		if (this.tls) {
			if (!Arrays.equals(this.cipherSuites, that.cipherSuites)) {
				return false;
			}
			if (!Arrays.equals(this.tlsVersions, that.tlsVersions)) {
				return false;
			}
			return this.supportsTlsExtensions == that.supportsTlsExtensions;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Matches equals: a non-TLS spec always hashes to 17. For TLS, 527 is 17 times 31, and
		// supported extensions add 0 while unsupported ones add 1. Example with both arrays null
		// and extensions supported: 31*527 = 16337, then 31*16337 = 506447, plus 0 gives 506447.
		// Larger array hashes simply wrap around in int arithmetic.
		int result = 17;
		if (this.tls) {
			result = 31 * (527 + (this.cipherSuites != null ? Arrays.hashCode(this.cipherSuites) : 0));
			result = 31 * (result + (this.tlsVersions != null ? Arrays.hashCode(this.tlsVersions) : 0));
			result = result + (this.supportsTlsExtensions ? 0 : 1);
		}
		return result;
	}

	@Override
	public final String toString() {
		if (!this.tls) {
			return "ConnectionSpec()";
		}
		return "ConnectionSpec(cipherSuites=" + Objects.toString(this.javaCipherSuites(), "[all enabled]") + ", tlsVersions=" + Objects.toString(this.tlsVersionList(), "[all enabled]") + ", supportsTlsExtensions=" + this.supportsTlsExtensions + ")";
	}

	/**
	 * Maps each Java name through CipherSuite.Companion.forJavaName, keeping the array order, into
	 * an immutable list. Returns null when unrestricted, which toString shows as all enabled.
	 */
	public final List javaCipherSuites() {
		if (this.cipherSuites == null) {
			return null;
		}

		Collection suites = new ArrayList(this.cipherSuites.length);
		for (String javaName : this.cipherSuites) {
			suites.add(CipherSuite.Companion.forJavaName(javaName));
		}
		List result = CollectionUtils.toImmutableList(suites);
		return result;
	}

	public final boolean isCompatible(SSLSocket socket) {
		if (!this.tls) {
			return false;
		}

		// A cleartext spec is never compatible. Each non-null list must pass HttpMethod.intersects
		// against what the socket has enabled, using string order for versions and
		// CipherSuite.NAME_ORDER for suites. A null list needs no check.
		return (this.tlsVersions == null || HttpMethod.intersects(this.tlsVersions, socket.getEnabledProtocols(), Comparators.STRING_ORDER)) && (this.cipherSuites == null || HttpMethod.intersects(this.cipherSuites, socket.getEnabledCipherSuites(), CipherSuite.NAME_ORDER));
	}

	public final List tlsVersionList() {
		if (this.tlsVersions == null) {
			return null;
		}

		// Built the same way as javaCipherSuites: names are mapped in order through
		// TlsVersionNames.forJavaName into an immutable list, or null is returned when
		// unrestricted.
		ArrayList versions = new ArrayList(this.tlsVersions.length);
		for (String javaName : this.tlsVersions) {
			versions.add(TlsVersionNames.forJavaName(javaName));
		}
		List result = CollectionUtils.toImmutableList(versions);
		return result;
	}

	static {
		// The restricted set has 9 suites. The full set repeats those 9 and adds 7 more, for 16,
		// and the copyOf lengths of 9 and 16 copy each array whole.
		CipherSuite[] restrictedSuites = new CipherSuite[]{CipherSuite.RESTRICTED_1, CipherSuite.RESTRICTED_2, CipherSuite.RESTRICTED_3, CipherSuite.RESTRICTED_4, CipherSuite.RESTRICTED_5, CipherSuite.RESTRICTED_6, CipherSuite.RESTRICTED_7, CipherSuite.RESTRICTED_8, CipherSuite.RESTRICTED_9};
		CipherSuite[] fullSuites = new CipherSuite[]{CipherSuite.RESTRICTED_1, CipherSuite.RESTRICTED_2, CipherSuite.RESTRICTED_3, CipherSuite.RESTRICTED_4, CipherSuite.RESTRICTED_5, CipherSuite.RESTRICTED_6, CipherSuite.RESTRICTED_7, CipherSuite.RESTRICTED_8, CipherSuite.RESTRICTED_9, CipherSuite.ADDITIONAL_1, CipherSuite.ADDITIONAL_2, CipherSuite.ADDITIONAL_3, CipherSuite.ADDITIONAL_4, CipherSuite.ADDITIONAL_5, CipherSuite.ADDITIONAL_6, CipherSuite.ADDITIONAL_7};
		Builder builder = new Builder();
		builder.cipherSuites(Arrays.copyOf(restrictedSuites, 9));
		TlsVersion[] restrictedVersions = new TlsVersion[]{TlsVersion.TLS_1_3, TlsVersion.TLS_1_2};
		builder.tlsVersions(restrictedVersions);
		builder.supportsTlsExtensions();
		builder.build();
		Builder fullBuilder = new Builder();
		fullBuilder.cipherSuites(Arrays.copyOf(fullSuites, 16));
		fullBuilder.tlsVersions(new TlsVersion[]{TlsVersion.TLS_1_3, TlsVersion.TLS_1_2});
		fullBuilder.supportsTlsExtensions();
		// MODERN_TLS allows the 16 suites with TLS 1.3 and 1.2 only, while the next builder uses
		// the same suites and also allows 1.1 and 1.0.
		MODERN_TLS = fullBuilder.build();
		Builder standardBuilder = new Builder();
		standardBuilder.cipherSuites(Arrays.copyOf(fullSuites, 16));
		standardBuilder.tlsVersions(new TlsVersion[]{TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0});
		standardBuilder.supportsTlsExtensions();
		standardBuilder.build();
		// Cleartext carries no suites or versions; its arrays stay null.
		CLEARTEXT = new ConnectionSpec(false, false, null, null);
	}
}
