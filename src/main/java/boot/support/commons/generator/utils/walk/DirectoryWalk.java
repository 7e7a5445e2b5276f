/*
 * Collects, during a Files.walkFileTree run, each directory's name relative to a base path in
 * dotted package form, in visit order and without repeats. Files are ignored, and unreadable files
 * do not stop the walk.
 */
package boot.support.commons.generator.utils.walk;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;

public class DirectoryWalk extends SimpleFileVisitor<Path> {

	private final List<String> packages = new ArrayList<>();
	/**
	 * Only its length is used, to cut the base prefix off each visited directory path.
	 */
	private String basePath;

	public DirectoryWalk(String basePath) {
		this.basePath = basePath;
	}

	@Override
	public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
		if (attrs.isDirectory()) {
			String dirName = dir.toString();
			// Paths shorter than basePath are skipped, and the root itself gives an empty name.
			// With base "C:/p/src", the directory "C:\p\src\com\demo" gives "com.demo".
			// Forward slashes become dots too.
			if (basePath.length() <= dirName.length()) {
				dirName = dirName.substring(basePath.length());
				dirName = dirName.replaceAll("[\\\\/]", ".");
				if (dirName.startsWith(".")) {
					dirName = dirName.substring(1);
				}
				// The contains check keeps the list free of repeats while preserving first-visit
				// order.
				if (!packages.contains(dirName)) {
					packages.add(dirName);
				}
			}
		} else {
			return FileVisitResult.SKIP_SUBTREE;
		}

		return FileVisitResult.CONTINUE;
	}

	@Override
	public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
		return FileVisitResult.CONTINUE;
	}

	@Override
	public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
		return FileVisitResult.CONTINUE;
	}

	/**
	 * Returns the live list, not a copy. The root appears as an empty string, which callers filter
	 * out.
	 */
	public List<String> getPackages() {
		return packages;
	}
}
