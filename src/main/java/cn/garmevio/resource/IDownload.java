/*
 * Hooks an item uses to fill its target paths, build its data once files exist and report
 * completion.
 */
package cn.garmevio.resource;

public interface IDownload
{
	String GetSaveParentPath();
	void OnBuildPath(DownloadTaskThread.DownloadItem item);
	void OnBuildData(DownloadTaskThread.DownloadItem item);
	void OnDownloadComplete(DownloadTaskThread.DownloadItem item, boolean newData);
}
