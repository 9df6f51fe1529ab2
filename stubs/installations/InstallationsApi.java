// Stand-in for Firebase installations' API.
package installations;

public interface InstallationsApi {
}
