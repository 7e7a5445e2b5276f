/*
 * Finds a project's modules and, for each module, the folder trees under its source-package and
 * resource roots. Each method resolves the base directory the same way: a null or blank value
 * falls back to GeneratorConfiguration.BASE_DIR, and one trailing separator is dropped.
 * readPackages and readResources take module names, such as those readModules returns. They map
 * each name to a folder on disk and walk it with DirectoryWalk. They return a TreeMap keyed by
 * module name, so the keys come back sorted.
 */
package boot.support.commons.generator.utils;

import boot.support.commons.exception.CustomException;
import boot.support.commons.exception.CustomExceptionMessage;
import boot.support.commons.generator.supports.GeneratorConfiguration;
import boot.support.commons.generator.utils.walk.DirectoryWalk;
import boot.support.commons.generator.utils.walk.ModuleWalk;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class PackageWalkUtil {

	public static List<String> readModules(String baseDir) throws CustomException {
		if (Objects.isNull(baseDir) || baseDir.trim().equals("")) {
			baseDir = GeneratorConfiguration.BASE_DIR;
		}
		// Only one trailing separator is removed, so "a//" becomes "a/".
		baseDir = baseDir.endsWith("/") || baseDir.endsWith("\\") ? baseDir.substring(0, baseDir.length() - 1) : baseDir;

		Path basePath = Paths.get(baseDir);
		// A missing base directory yields null rather than an empty list, so callers must check
		// for null.
		if (!Files.exists(basePath)) {
			return null;
		}

		ModuleWalk moduleWalk = new ModuleWalk();
		try {
			Files.walkFileTree(basePath, moduleWalk);
		} catch (IOException e) {
			// The stack trace is printed, then the error is reported as FILE_READ_ERROR through
			// CustomException.throwx.
			e.printStackTrace();
			CustomException.throwx(CustomExceptionMessage.FILE_READ_ERROR);
		}

		return moduleWalk.getModules();
	}

	public static Map<String, List<String>> readPackages(String baseDir, List<String> modules) {
		// A null or empty module list returns null, not an empty map.
		if (CollectionUtils.isEmpty(modules)) {
			return null;
		}

		if (Objects.isNull(baseDir) || baseDir.trim().equals("")) {
			baseDir = GeneratorConfiguration.BASE_DIR;
		}
		
		baseDir = baseDir.endsWith("/") || baseDir.endsWith("\\") ? baseDir.substring(0, baseDir.length() - 1) : baseDir;
		// Backslashes become forward slashes so that lastIndexOf("/") below also finds the last
		// segment of Windows paths.
		baseDir = baseDir.replaceAll("\\\\", "/");

		Map<String, List<String>> packages = new TreeMap<>();
		for (String module : modules) {
			// latestPath is the base directory's last segment, and it decides where each module's
			// folder lies.
			int i = baseDir.lastIndexOf("/");
			String basePackage = "";
			if (i >= 0) {
				String latestPath = baseDir.substring(i + 1, baseDir.length());
				// Example with base "/w/shop": module "shop" is the base itself. "shop-api" loses
				// the "shop" prefix and the one separator after it, giving "/w/shop/api/". "admin"
				// gives "/w/shop/admin/". Each is followed by BASE_PACKAGE_PATH.
				if(module.equals(latestPath)) {
					basePackage = baseDir + "/" + GeneratorConfiguration.BASE_PACKAGE_PATH;
				} else if(module.startsWith(latestPath) && !Character.isLetterOrDigit(module.charAt(latestPath.length()))) {
					basePackage = baseDir + "/" + module.substring(latestPath.length() + 1, module.length()) + "/" + GeneratorConfiguration.BASE_PACKAGE_PATH;
				} else {
					basePackage = baseDir + "/" + module + "/" + GeneratorConfiguration.BASE_PACKAGE_PATH;
				}
			}

			Path basePackagePath = Paths.get(basePackage);
			// Modules whose package root is missing are left out of the map.
			if (Files.exists(basePackagePath)) {
				DirectoryWalk packageWalk = new DirectoryWalk(basePackage);
				// An IOException during the walk is ignored, and the names collected before it are
				// still used.
				try {
					Files.walkFileTree(basePackagePath, packageWalk);
				} catch (IOException e) {
				}

				List<String> packagesList = packageWalk.getPackages();
				if (!CollectionUtils.isEmpty(packagesList)) {
					// The root's empty name is dropped and repeats are removed after the emptiness
					// check, so a module with no subfolders maps to an empty list.
					packagesList = packagesList.stream().filter(s -> !StringUtils.isEmpty(s)).distinct().collect(Collectors.toList());
					packages.put(module, packagesList);
				}
			}
		}

		return packages;
	}
	
	public static Map<String, List<String>> readResources(String baseDir, List<String> modules) {
		if (CollectionUtils.isEmpty(modules)) {
			return null;
		}

		if (Objects.isNull(baseDir) || baseDir.trim().equals("")) {
			baseDir = GeneratorConfiguration.BASE_DIR;
		}
		baseDir = baseDir.endsWith("/") || baseDir.endsWith("\\") ? baseDir.substring(0, baseDir.length() - 1) : baseDir;
		baseDir = baseDir.replaceAll("\\\\", "/");

		Map<String, List<String>> resources = new TreeMap<>();
		for (String module : modules) {
			int i = baseDir.lastIndexOf("/");
			String baseResource = "";
			if (i >= 0) {
				String latestPath = baseDir.substring(i + 1, baseDir.length());
				if(module.equals(latestPath)) {
					baseResource = baseDir + "/" + GeneratorConfiguration.BASE_SOURCE_PATH;
				} else if(module.startsWith(latestPath) && !Character.isLetterOrDigit(module.charAt(latestPath.length()))) {
					baseResource = baseDir + "/" + module.substring(latestPath.length() + 1, module.length()) + "/" + GeneratorConfiguration.BASE_SOURCE_PATH;
				} else {
					baseResource = baseDir + "/" + module + "/" + GeneratorConfiguration.BASE_SOURCE_PATH;
				}
			}

			Path baseResourcePath = Paths.get(baseResource);
			// Unlike readPackages, every module whose resource root exists gets an entry, starting
			// with the root itself.
			if (Files.exists(baseResourcePath)) {
				List<String> resourceFolders = new ArrayList<String>();
				resourceFolders.add(GeneratorConfiguration.BASE_SOURCE_PATH);
				
				DirectoryWalk packageWalk = new DirectoryWalk(baseResource);
				try {
					Files.walkFileTree(baseResourcePath, packageWalk);
				} catch (IOException e) {
				}

				if (!CollectionUtils.isEmpty(packageWalk.getPackages())) {
					List<String> packages = packageWalk.getPackages();
					for(String aPackage: packages) {
						// Entries whose dotted name contains META-INF anywhere are skipped.
						if(aPackage.contains("META-INF")) {
							continue;
						}
						
						if(Objects.isNull(aPackage) || aPackage.trim().length() == 0) {
							// The root's empty name maps to the base path already added first, and
							// the distinct step below removes that repeat.
							aPackage = GeneratorConfiguration.BASE_SOURCE_PATH;
						} else {
							// Subfolder names keep DirectoryWalk's dots, so "static/css" is listed
							// as BASE_SOURCE_PATH + "/static.css".
							aPackage = GeneratorConfiguration.BASE_SOURCE_PATH + "/" + aPackage;
						}
						resourceFolders.add(aPackage);
					}
				}

				resourceFolders = resourceFolders.stream().filter(s -> !StringUtils.isEmpty(s)).distinct().collect(Collectors.toList());
				resources.put(module, resourceFolders);
			}
		}

		return resources;
	}

}
