// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: the Android versions that the runtime tests.
package fr.pcsoft.wdjava.core.system;

public enum SdkVersion
{
	JELLY_BEAN_MR2(18), LOLLIPOP(21);

	public final int api;

	SdkVersion(int api)
	{
		this.api = api;
	}
}
